/*
 * Checks that pushed JPush messages reach the signed-in user. push broadcasts a message whose
 * extra JSON carries an id, a type and a publish time. After that, home's unread badge, a system
 * notification and the paged message list all reflect it. Tapping a notification sends its content
 * intent, which starts the splash. On a cold start the splash leads through login to the message
 * detail, and when the app is already running it opens the message list. Messages count only for
 * the user signed in when they arrive. AppDriver.run and pass let receivers, requests and delayed
 * refreshes finish.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.MsgDetailActivity;
import com.cyvazo.ddsw.activitys.MsgListActivity;
import com.cyvazo.ddsw.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.pass;

/** J2 push and J23 messages: a pushed message reaches home's count, the list, the notification and the detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Base publish time in epoch milliseconds; messages are spaced whole minutes after it, so
     * their order by time is fixed.
     */
    private static final long TIME = 1715212800000L;

    private static void push(String id, String title, long time) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "内容" + title)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgId\":\"" + id + "\",\"msgType\":\"1\",\"publishTime\":\"" + time + "\"}"));
    }

    private static ActivityController<MainActivity> main() {
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        // Built through a controller rather than launched, so a test can pause and resume main
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(extras)).setup();
        AppDriver.run(300);
        return main;
    }

    private static String unread(Activity main) {
        TextView unread = main.findViewById(R.id.msg_unread);
        // A hidden badge counts as no unread and is returned as the empty string.
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    private static String title(RecyclerView list, int position) {
        // Scrolling first makes the row's view holder exist; off-screen positions have none and
        // would fail here.
        list.scrollToPosition(position);
        AppDriver.run(100);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the latest notification: its intent goes to NotificationBroadcastReceiver, which starts the splash. */
    private static Intent tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Sends the newest notification's PendingIntent, as tapping it would.
        all.get(all.size() - 1).contentIntent.send();
        AppDriver.run(100);
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return splash;
    }

    @Test
    public void pushedMessagesShowOnHomeAndInPagedListNewestFirst() throws Exception {
        AppDriver.signIn("110105199001010029", "周明", "13610100001", "msguser1");
        ActivityController<MainActivity> main = main();
        assertEquals("", unread(main.get()));
        for (int i = 1; i <= 12; i++) {
            // Message i is published i minutes after TIME, so message 12 is the newest.
            push("a" + i, "通知" + i, TIME + i * 60000);
        }
        AppDriver.run(300);
        assertEquals("12", unread(main.get()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each message posts its own notification.
        assertEquals(12, shadowOf(manager).getAllNotifications().size());

        main.get().findViewById(R.id.ll_tab2).performClick();
        Activity list = AppDriver.next();
        assertTrue(list instanceof MsgListActivity);
        // Main is paused as it would be under the list; resuming it at the end makes it refresh
        // the badge.
        main.pause();
        pass(1500);
        RecyclerView rows = list.findViewById(R.id.rcy_msg);
        // refresh header + first page of 10 + footer
        assertEquals(12, rows.getAdapter().getItemCount());
        // Position 0 is the refresh header, so position 1 holds the newest message.
        assertEquals("通知12", title(rows, 1));
        rows.scrollToPosition(11);
        AppDriver.run(100);
        // Scrolled to the footer and then idle, the list loads page 2 with the remaining two
        // messages, giving 14 items.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.run(500);
        assertEquals(14, rows.getAdapter().getItemCount());
        // Positions 10 to 12 hold the three oldest messages, newest first.
        assertEquals("通知3", title(rows, 10));
        assertEquals("通知2", title(rows, 11));
        assertEquals("通知1", title(rows, 12));

        // A message pushed while the list is open reaches the top after the refresh that pass lets
        // run.
        push("a13", "通知13", TIME + 13 * 60000);
        pass(1500);
        assertEquals("通知13", title(rows, 1));

        main.resume();
        // Resuming main clears the badge, since the list was opened.
        assertEquals("", unread(main.get()));
    }

    @Test
    public void tappedNotificationOnColdStartOpensLoginThenDetailAndMarksRead() throws Exception {
        AppDriver.signIn("110105199001010037", "吴芳", "13610100002", "msguser2");
        push("b1", "申报提醒", TIME);
        // The second push is one minute later, so the newest notification, which tapNotification
        // sends, belongs to message b2.
        push("b2", "缴款提醒", TIME + 60000);
        AppDriver.run(300);

        Intent splash = tapNotification();
        // The splash runs from the notification's intent; it starts login and then the detail.
        AppDriver.launch(SplashActivity.class, splash);
        // the detail is started last, on top of login
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof MsgDetailActivity);
        assertEquals("缴款提醒", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("内容缴款提醒", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The detail's time is the pushed publishTime formatted by TimeUtils.
        assertEquals(TimeUtils.millis2String(TIME + 60000), ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        AppDriver.run(300);
        assertTrue(AppDriver.next() instanceof LoginActivity);

        AppDriver.signIn("110105199001010037", "吴芳", "13610100002", "msguser2");
        // Signing in again shows 1 unread: only the opened message was marked read.
        assertEquals("1", unread(main().get()));
    }

    @Test
    public void tappedNotificationWhileAppRunsOpensMessageList() throws Exception {
        AppDriver.signIn("440305198808081234", "郑凯", "13610100003", "msguser3");
        push("c1", "退税提醒", TIME);
        AppDriver.run(300);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, tapNotification());
        // Clearing the task-root flag makes the splash act as if the app were already running, so
        // it finishes and opens the list instead.
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        assertTrue(splash.get().isFinishing());
        Activity list = AppDriver.next();
        assertTrue(list instanceof MsgListActivity);
        pass(1500);
        assertEquals("退税提醒", title((RecyclerView) list.findViewById(R.id.rcy_msg), 1));
    }

    @Test
    public void anotherUsersMessagesAreNotShown() throws Exception {
        AppDriver.signIn("320102197903154567", "冯涛", "13610100004", "msguser4");
        push("d1", "他人消息", TIME);
        AppDriver.run(300);
        AppDriver.signIn("110101199505052227", "陈静", "13610100005", "msguser5");
        ActivityController<MainActivity> main = main();
        // The message pushed while the first user was signed in does not count for the second
        // user.
        assertEquals("", unread(main.get()));

        main.get().findViewById(R.id.ll_tab2).performClick();
        Activity list = AppDriver.next();
        pass(1500);
        // An empty list shows the no-content toast and none of the other user's titles.
        assertEquals("没有内容啦！", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.texts(list).contains("他人消息"));
    }
}
