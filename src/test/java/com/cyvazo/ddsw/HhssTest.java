package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvazo.ddsw.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
public class HhssTest {

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        AppDriver.signIn("320102199203040033", "钱文", "13620200002", "hhssuser1");
        for (int i = 1; i <= 12; i++) {
            AppDriver.admin("document?fileType=2&cat=4&documentName=" + java.net.URLEncoder.encode("印花税分页文件" + i, "UTF-8") + "&documentNumber=P" + i);
        }
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtras(extras));
        AppDriver.run(500);
        main.findViewById(R.id.ll_tab_four).performClick();
        AppDriver.run(3000);
        AppDriver.show(main, "hhss-1");
        find(main.getWindow().getDecorView(), "办税指南").performClick();
        AppDriver.run(2000);
        AppDriver.show(main, "hhss-2");
        find(main.getWindow().getDecorView(), "政策解读").performClick();
        AppDriver.run(2000);
        AppDriver.show(main, "hhss-3");
        View more = find(main.getWindow().getDecorView(), "更多");
        System.out.println("more " + more + " " + more.hasOnClickListeners());
        more.performClick();
        Activity moreAct = AppDriver.next();
        AppDriver.run(3000);
        AppDriver.show(moreAct, "hhss-more1");
        find(moreAct.getWindow().getDecorView(), "印花税").performClick();
        AppDriver.run(3000);
        AppDriver.show(moreAct, "hhss-more2");
        ViewPager vp = moreAct.findViewById(R.id.view_pager);
        System.out.println("page " + vp.getCurrentItem());
    }
}
