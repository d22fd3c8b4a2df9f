/*
 * Wraps one RTM client for the whole process. getInstance builds it lazily from the application
 * context, and login and logout pass straight through to it. Its listener turns each incoming peer
 * message text into a CommonImEvent with Gson and posts it on RxBus2, where subscribers such as
 * the queue screen react to it.
 */
package com.bratenix.coremodel.rtm;

import android.content.Context;
import android.util.Log;

import com.bratenix.coremodel.event.CommonImEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ttsea.jrxbus2.RxBus2;

import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * The app's one RTM (instant message) client. Each message from a seat is a JSON text that is posted on
 * RxBus2 as a CommonImEvent.
 */
public class IMUtils {
    /**
     * Created once under the class lock in getInstance and never reset in the shown code.
     */
    private static IMUtils sInstance;
    private final RtmClient mRtmClient;

    private IMUtils(Context context) {
        mRtmClient = RtmClient.createInstance(context, new RtmClientListener() {
            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                try {
                    // Gson can return null, for example for blank text, so the check below keeps
                    // null events off the bus.
                    CommonImEvent event = new Gson().fromJson(message.getText(), CommonImEvent.class);
                    if (event != null) {
                        RxBus2.getInstance().post(event);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed text is logged with the sender and dropped instead of being
                    // posted.
                    Log.w("IMUtils", "message from " + peerId + " is not JSON: " + message.getText());
                }
            }
        });
    }

    public static synchronized IMUtils getInstance(Context context) {
        if (sInstance == null) {
            // Only the application context is passed on, so the client does not keep the calling
            // Activity.
            sInstance = new IMUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public void login(String userId, ResultCallback<Void> callback) {
        mRtmClient.login(null, userId, callback);
    }

    public void logout(ResultCallback<Void> callback) {
        mRtmClient.logout(callback);
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }
}
