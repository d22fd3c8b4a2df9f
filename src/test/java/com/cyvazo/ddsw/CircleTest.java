package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTest {

    static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 300, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 300, toY, 0));
    }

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
        CircleFragment circle = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CircleFragment) circle = (CircleFragment) f;
        ViewGroup bar = (ViewGroup) ((ViewGroup) circle.getView()).getChildAt(0);
        for (int k = 10; k < 11; k++) {
        bar.getChildAt(1).performClick();
        PublishCircleActivity pub = (PublishCircleActivity) AppDriver.next();
        AppDriver.run(300);
        GridView grid = pub.findViewById(R.id.gridView);
        if (k == 10) {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult fr = shadowOf(pub).getNextStartedActivityForResult();
        Activity sel = Robolectric.buildActivity(Class.forName(fr.intent.getComponent().getClassName()).asSubclass(Activity.class), fr.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) sel.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);
        sel.findViewById(android.R.id.button1).performClick();
        shadowOf(pub).receiveResult(fr.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        AppDriver.run(500);
        System.out.println("grid count " + grid.getCount() + " children " + grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        fr = shadowOf(pub).getNextStartedActivityForResult();
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, fr.intent).setup().get();
        AppDriver.run(1000);
        AppDriver.show(plus, "circle-viewer");
        plus.findViewById(R.id.delete_iv).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + AppDriver.texts(plus));
        View del = MainTestFind.find(d.getWindow().getDecorView(), "删除");
        del.performClick();
        AppDriver.run(300);
        System.out.println("after delete " + AppDriver.texts(plus));
        plus.findViewById(R.id.rl_left_back).performClick();
        shadowOf(pub).receiveResult(fr.intent, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        AppDriver.run(300);
        System.out.println("grid count after " + grid.getCount());
        }
        ((TextView) pub.findViewById(R.id.edt_content)).setText("圈子动态" + k);
        pub.findViewById(R.id.tv_right_button).performClick();
        AppDriver.run(1000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + pub.isFinishing());
        }
        RecyclerView rv = circle.getView().findViewById(R.id.rcv_circle);
        System.out.println("clock " + SystemClock.uptimeMillis());
        AppDriver.run(1000);
        System.out.println("clock " + SystemClock.uptimeMillis());
        drag(rv, 300, 1200);
        System.out.println("state " + AppDriver.texts(main));
        AppDriver.run(2500);
        System.out.println("clock " + SystemClock.uptimeMillis());
        AppDriver.show(main, "circle-list2");
        System.out.println("items " + rv.getAdapter().getItemCount());
        drag(rv, 1500, 100);
        AppDriver.run(300);
        drag(rv, 1500, 100);
        AppDriver.run(2000);
        System.out.println("items " + rv.getAdapter().getItemCount());
        rv.scrollToPosition(1);
        AppDriver.run(1000);
        AppDriver.show(main, "circle-list3");
    }

    static class MainTestFind {
        static View find(View view, String text) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
            return null;
        }
    }
}
