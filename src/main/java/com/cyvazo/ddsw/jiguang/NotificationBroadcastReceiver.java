/*
 * Handles a tapped push notification by restarting the app at the splash screen. The MyPushMessage
 * from the "msg" extra is passed on as "pushMessage", and broadcasts without one are ignored.
 */
package com.cyvazo.ddsw.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratenix.coremodel.datamodel.businessBean.MyPushMessage;
import com.cyvazo.ddsw.activitys.SplashActivity;

/**
 * description:用来接收通知点击事件的BroadcastReceiver
 */

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MyPushMessage myPushMessage= (MyPushMessage) intent.getSerializableExtra("msg");
        if (myPushMessage!=null){
            Intent intent1 = new Intent(context, SplashActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("pushMessage",myPushMessage);
            intent1.putExtras(bundle);
            // A receiver's context is not an activity, so starting one needs the new-task flag.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
