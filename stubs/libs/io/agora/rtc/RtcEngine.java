/** Stand-in for Agora's RtcEngine (io.agora.rtc): channels in this process. */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Channels live in this process. An engine that joins a channel hears, through its event handler, of every
 * engine already in it (onUserJoined, onFirstRemoteVideoDecoded), and they hear of it; leaving tells the others
 * onUserOffline. Callbacks run on the main looper. There is no camera or network, so no video frames or stats
 * are produced.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler mHandler;
    private VideoEncoderConfiguration.VideoDimensions mDimensions =
            new VideoEncoderConfiguration.VideoDimensions(640, 360);
    private String mChannel;
    private int mUid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /** A new engine each call, so a second party can be played in the same process. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new Exception("invalid appId");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        mDimensions = config.dimensions;
        return 0;
    }

    /** uid 0 gets a random uid. Returns -17 when this engine is already in a channel. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
        if (mChannel != null) {
            return -17;
        }
        mChannel = channelName;
        mUid = uid != 0 ? uid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        final List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        final int joinedUid = mUid;
        post(new Runnable() {
            @Override
            public void run() {
                mHandler.onJoinChannelSuccess(channelName, joinedUid, 0);
                for (RtcEngine other : others) {
                    mHandler.onUserJoined(other.mUid, 0);
                    mHandler.onFirstRemoteVideoDecoded(other.mUid, other.mDimensions.width,
                            other.mDimensions.height, 0);
                    other.mHandler.onUserJoined(joinedUid, 0);
                    other.mHandler.onFirstRemoteVideoDecoded(joinedUid, mDimensions.width, mDimensions.height, 0);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        final List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(mChannel);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) {
                CHANNELS.remove(mChannel);
            }
        }
        mChannel = null;
        final int leftUid = mUid;
        post(new Runnable() {
            @Override
            public void run() {
                mHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                for (RtcEngine other : others) {
                    other.mHandler.onUserOffline(leftUid, 0);
                }
            }
        });
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
