package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.PlusImageActivity;
import com.cyvazo.ddsw.activitys.circle.PublishCircleActivity;
import com.cyvazo.ddsw.fragments.CircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTest {

    @Test
    public void explore() throws Exception {
        AppDriver.signIn("110101198808080810", "赵圈", "13900000801", "circle01");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF0000FF + i * 0x00330000);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", (String) null));
        AppDriver.run(1500);
        main.findViewById(R.id.ll_tab_three).performClick();
        AppDriver.run(2500);
        AppDriver.show(main, "circle-list");
        CircleFragment circle = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CircleFragment) circle = (CircleFragment) f;
        ViewGroup bar = (ViewGroup) ((ViewGroup) circle.getView()).getChildAt(0);
        bar.getChildAt(1).performClick();
        PublishCircleActivity pub = (PublishCircleActivity) AppDriver.next();
        AppDriver.run(300);
        GridView grid = pub.findViewById(R.id.gridView);
        System.out.println("grid count " + grid.getCount() + " children " + grid.getChildCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult fr = shadowOf(pub).getNextStartedActivityForResult();
        System.out.println("for result " + fr);
        Activity sel = Robolectric.buildActivity(Class.forName(fr.intent.getComponent().getClassName()).asSubclass(Activity.class), fr.intent).setup().get();
        AppDriver.show(sel, "circle-selector");
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) sel.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        sel.findViewById(android.R.id.button1).performClick();
        shadowOf(pub).receiveResult(fr.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        AppDriver.run(500);
        EditTextHelper.type(pub, "第一条圈子动态");
        AppDriver.show(pub, "circle-publish");
        pub.findViewById(R.id.tv_right_button).performClick();
        AppDriver.run(2000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + pub.isFinishing());
        circle.getView();
        AppDriver.run(300);
        AppDriver.show(main, "circle-list2");
    }

    static class EditTextHelper {
        static void type(Activity a, String s) {
            ((TextView) a.findViewById(R.id.edt_content)).setText(s);
        }
    }
}
