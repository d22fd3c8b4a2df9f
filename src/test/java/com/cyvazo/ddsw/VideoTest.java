package com.cyvazo.ddsw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.EncryptUtils;
import com.bratenix.common.base.APP;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.CallOutActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.video.VideoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    private static final String ID = "320106198808080037";
    private final List<String> inbox = new ArrayList<>();
    private RtmClient seatIm;

    @Before
    public void setUp() throws Exception {
        AppDriver.signIn(ID, "孙丽", "13720080001", "sunli01");
        Application app = RuntimeEnvironment.getApplication();
        ((APP) app).initAgora(NetDataRepository.getAgoraId().blockingFirst().getData().getAppId());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String s : new String[]{"1001", "1002"}) {
            AppDriver.admin("seat?seatNumber=" + s + "&action=online");
            AppDriver.admin("seat?seatNumber=" + s + "&action=release");
        }
    }

    private RtmClient seat(String number) {
        RtmClient im = RtmClient.createInstance(RuntimeEnvironment.getApplication(), new RtmClientListener() {
            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                inbox.add(message.getText());
            }
        });
        im.login(null, number, null);
        return im;
    }

    private void say(RtmClient im, String json) {
        im.sendMessageToPeer(EncryptUtils.encryptMD5ToString(ID), newMessage(im, json), null, null);
        AppDriver.run(300);
    }

    private static RtmMessage newMessage(RtmClient im, String text) {
        RtmMessage m = im.createMessage();
        m.setText(text);
        return m;
    }

    private static JsonObject myCall() throws Exception {
        JsonObject last = null;
        for (com.google.gson.JsonElement c : AppDriver.admin("calls").getAsJsonArray("data")) {
            if (ID.equals(c.getAsJsonObject().get("idNumber").getAsString())) last = c.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void queueHangUpThenGoOnToTheCall() throws Exception {
        AppDriver.admin("seat?seatNumber=1001&action=offline");
        AppDriver.admin("seat?seatNumber=1002&action=offline");
        OperatorActivity op = AppDriver.launch(OperatorActivity.class, new Intent());
        AppDriver.run(500);
        op.findViewById(R.id.btn_call1).performClick();
        AppDriver.run(500);
        Activity out = AppDriver.next();
        AppDriver.run(1000);
        AppDriver.show(out, "video-queue");
        out.findViewById(R.id.btn_hang_up).performClick();
        AppDriver.run(1000);
        System.out.println("finishing " + out.isFinishing() + " " + myCall());
        op.findViewById(R.id.btn_call1).performClick();
        AppDriver.run(1000);
        out = AppDriver.next();
        AppDriver.run(1000);
        AppDriver.show(out, "video-queue2");
        seatIm = seat("1001");
        AppDriver.admin("seat?seatNumber=1001&action=online");
        System.out.println(myCall());
        say(seatIm, "{\"msgType\":\"1\",\"seatNumber\":\"1001\"}");
        Activity video = AppDriver.next();
        AppDriver.run(1500);
        System.out.println("video " + video + " inbox " + inbox + " " + myCall());
        AppDriver.show(video, "video-call1");
    }

    private VideoActivity startCall() throws Exception {
        com.bratenix.coremodel.rtm.IMUtils.getInstance(RuntimeEnvironment.getApplication()).login(EncryptUtils.encryptMD5ToString(ID), null);
        Bundle b = new Bundle();
        b.putString("identifier", "");
        b.putString("callType", "2");
        AppDriver.launch(CallOutActivity.class, new Intent().putExtras(b));
        AppDriver.run(1000);
        VideoActivity video = (VideoActivity) AppDriver.next();
        AppDriver.run(1000);
        return video;
    }

    private static final List<String> EVENTS = new ArrayList<>();

    private static RtcEngine seatRtc(String channel, int uid) throws Exception {
        RtcEngine e = RtcEngine.create(RuntimeEnvironment.getApplication(), "seat", new IRtcEngineEventHandler() {
        });
        e.joinChannel(null, channel, "", uid);
        AppDriver.run(300);
        return e;
    }

    private static String texts(Activity a) {
        return AppDriver.texts(a).toString();
    }

    @Test
    public void callWithSeat() throws Exception {
        VideoActivity video = startCall();
        seatIm = seat("1001");
        String channel = myCall().get("channelID").getAsString();
        RtcEngine rtc = seatRtc(channel, 1001);
        AppDriver.show(video, "video-call2");
        android.view.ViewGroup remote = video.findViewById(R.id.remote_video);
        System.out.println("remote children " + remote.getChildCount());
        String t1 = ((android.widget.TextView) video.findViewById(R.id.call_time)).getText().toString();
        AppDriver.run(2100);
        String t2 = ((android.widget.TextView) video.findViewById(R.id.call_time)).getText().toString();
        System.out.println("time " + t1 + " -> " + t2);
        video.findViewById(R.id.btn_close_camera).performClick();
        AppDriver.run(200);
        System.out.println("local after mute " + ((android.view.ViewGroup) video.findViewById(R.id.local_video)).getChildCount() + " " + video.isCameraOpen);
        video.findViewById(R.id.btn_close_camera).performClick();
        video.findViewById(R.id.btn_flip_camera).performClick();
        video.findViewById(R.id.btn_full_screen).performClick();
        AppDriver.run(300);
        AppDriver.show(video, "video-full");
        System.out.println(texts(video));
        rtc.leaveChannel();
        AppDriver.run(3500);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + " " + (d != null && d.isShowing()));
        AppDriver.show(video, "video-left");
    }
}
