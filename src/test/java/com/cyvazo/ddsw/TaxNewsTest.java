package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.cyvazo.ddsw.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaxNewsTest {

    static java.util.List<String> titles(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        java.util.List<String> l = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.widget.TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            l.add(rv.getChildAdapterPosition(rv.getChildAt(i)) + "@" + Integer.toHexString(System.identityHashCode(rv.getChildAt(i)) & 0xfff) + ":" + (t == null ? "-" : t.getText().toString().substring(0, 4)));
        }
        return l;
    }

    @Test
    public void explore() throws Exception {
        AppDriver.signIn("320102199203040017", "孙新", "13620200001", "newsuser1");
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtras(extras));
        AppDriver.run(500);
        main.findViewById(R.id.ll_tab_two).performClick();
        AppDriver.run(3000);
        AppDriver.show(main, "news-1");
        RecyclerView rv = main.findViewById(R.id.rcv_news);
        System.out.println("items " + rv.getAdapter().getItemCount());
        System.out.println("before " + titles(rv));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.run(200);
        System.out.println("before2 " + titles(rv));
        rv.onScrollStateChanged(0);
        AppDriver.run(2000);
        System.out.println("after " + titles(rv));
        AppDriver.show(main, "news-2");
        System.out.println("after2 " + titles(rv));
        System.out.println("items " + rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = AppDriver.next();
        AppDriver.run(2000);
        AppDriver.show(detail, "news-detail");
    }
}
