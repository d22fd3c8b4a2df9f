package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.MsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageTest {

    private static void push(String id, String title, String content, long time) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, content)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgId\":\"" + id + "\",\"msgType\":\"1\",\"publishTime\":\"" + time + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private static MainActivity main() {
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        return AppDriver.launch(MainActivity.class, new Intent().putExtras(extras));
    }

    @Test
    public void explore() throws Exception {
        AppDriver.signIn("110105199001010029", "周明", "13610100001", "msguser1");
        MainActivity main = main();
        AppDriver.run(500);
        AppDriver.show(main, "msg-main0");
        for (int i = 1; i <= 12; i++) {
            push("m" + i, "通知" + i, "内容" + i, 1715212800000L + i * 60000);
        }
        AppDriver.run(500);
        AppDriver.show(main, "msg-main1");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("notifications " + shadowOf(nm).getAllNotifications().size());
        main.findViewById(R.id.ll_tab2).performClick();
        Activity list = AppDriver.next();
        AppDriver.run(2000);
        AppDriver.show(list, "msg-list1");
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rcy_msg);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.run(200);
        rv.onScrollStateChanged(0);
        AppDriver.run(1000);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.run(200);
        AppDriver.show(list, "msg-list2");
        System.out.println("items " + rv.getAdapter().getItemCount());
    }
}
