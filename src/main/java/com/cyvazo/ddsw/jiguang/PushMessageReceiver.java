/*
 * Turns JPush custom messages into a stored message and a system notification. onReceive ignores
 * every other action and builds a MyPushMessage from the intent's title, message and extra JSON,
 * then saves it and shows the notification. The save is asynchronous: the Realm write runs off the
 * calling thread, and a MessageReachEvent is posted on RxBus2 only after the write commits, so
 * listeners re-query after the row exists. Tapping the notification sends the message to
 * NotificationBroadcastReceiver.
 */
package com.cyvazo.ddsw.jiguang;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bratenix.coremodel.datamodel.businessBean.MyPushMessage;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;
import com.bratenix.coremodel.event.MessageReachEvent;
import com.ttsea.jrxbus2.RxBus2;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;

/**
 * description:接收推送的自定义消息：存入消息表（当前登录用户），通知页面刷新，并显示通知栏消息
 */
public class PushMessageReceiver extends BroadcastReceiver {

    /**
     * Channel id shared by every push notification; on Android 8 and later the channel must exist
     * before notify is called.
     */
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        MyPushMessage pushMessage = new MyPushMessage();
        pushMessage.setTitle(intent.getStringExtra(JPushInterface.EXTRA_TITLE));
        pushMessage.setContent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        try {
            // The catch also takes NullPointerException, so a missing extra string leads to the
            // same fallback as malformed JSON.
            JSONObject extra = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            // optString gives an empty string when msgId or msgType is absent, while a missing
            // publishTime falls back to the current time in milliseconds.
            pushMessage.setMsgId(extra.optString("msgId"));
            pushMessage.setMsgType(extra.optString("msgType"));
            pushMessage.setPublishTime(extra.optString("publishTime", String.valueOf(System.currentTimeMillis())));
        } catch (JSONException | NullPointerException e) {
            // In the fallback, the receive time in milliseconds serves as both id and publish
            // time, and msgType stays unset.
            pushMessage.setMsgId(String.valueOf(System.currentTimeMillis()));
            pushMessage.setPublishTime(String.valueOf(System.currentTimeMillis()));
        }
        saveMessage(pushMessage);
        showNotification(context, pushMessage);
    }

    private void saveMessage(MyPushMessage pushMessage) {
        final MessageBean messageBean = new MessageBean();
        messageBean.setMsgId(pushMessage.getMsgId());
        messageBean.setTitle(pushMessage.getTitle());
        messageBean.setContent(pushMessage.getContent());
        messageBean.setPublishTime(pushMessage.getPublishTime());
        messageBean.setMsgType(pushMessage.getMsgType());
        // When nobody is logged in, the row gets no user, so HomeFragment's per-user unread count
        // never includes it.
        if (SharedPreUtil.getInstance().getUser() != null) {
            messageBean.setUser(SharedPreUtil.getInstance().getUser().getIdNumber());
        }
        // copyToRealm runs in Realm's background transaction; the error callback is null, so a
        // failed write posts no event.
        Realm.getInstance(RealmConstant.getRealmConfig()).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(messageBean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs only after the transaction succeeds, telling subscribers that a new message
                // is stored.
                RxBus2.getInstance().post(new MessageReachEvent());
            }
        }, null);
    }

    private void showNotification(Context context, MyPushMessage pushMessage) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created again for every message; an existing channel with this id is
            // kept rather than duplicated.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("msg", pushMessage);
        // The message id's hash is both the PendingIntent request code and the notification id, so
        // different ids give separate notifications. A repeated id replaces the earlier
        // notification and, through FLAG_UPDATE_CURRENT, its extras.
        int id = pushMessage.getMsgId().hashCode();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
