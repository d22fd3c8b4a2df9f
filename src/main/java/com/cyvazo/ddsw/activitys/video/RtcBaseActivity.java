/*
 * Base activity for video calls on the Agora RtcEngine, which the APP application object owns
 * along with its config and stats manager. onCreate registers the activity for engine events, sets
 * the encoder profile and joins the configured channel with mUid. onDestroy unregisters the
 * activity and leaves the channel. The event callbacks do nothing here, apart from logging remote
 * frozen time, so subclasses override the ones they need. Subclasses use prepareRtcVideo and
 * removeRtcVideo to attach and detach video views.
 */
package com.cyvazo.ddsw.activitys.video;

import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

import com.bratenix.common.base.APP;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.coremodel.rtc.Constants;
import com.bratenix.coremodel.rtc.EngineConfig;
import com.bratenix.coremodel.rtc.EventHandler;
import com.bratenix.coremodel.rtc.StatsManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcBaseActivity extends BaseActivity implements EventHandler {

    /**
     * joinChannel reads this during onCreate, so it must be set before that runs. If it is left at
     * 0, the engine assigns a uid itself.
     */
    public int mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before joining lets join-related callbacks, such as onJoinChannelSuccess,
        // reach this activity.
        registerRtcEventHandler(this);
        configVideo();
        joinChannel();
    }

    private void configVideo() {
        // The resolution is picked from Constants.VIDEO_DIMENSIONS by the configured index, which
        // must lie inside the array. Bitrate 0 is the engine's standard bitrate, used here with 15
        // fps and fixed landscape orientation.
        rtcEngine().setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
    }

    private void joinChannel() {
        Log.d("rtcdebug", "my uid is " + mUid);
        // Passes no token and empty optional info, and takes the channel name from the shared
        // engine config.
        rtcEngine().joinChannel(null, config().getChannelName(), "", mUid);
    }

    /**
     * The caller must still add the returned view to a layout. Local video fits whole inside the
     * view, while remote video fills it and is cropped.
     */
    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
        if (local) {
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, 0));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            // Binding a null view to the uid detaches that remote user's video from its renderer.
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeRtcEventHandler(this);
        rtcEngine().leaveChannel();
    }

    protected APP application() {
        // Throws ClassCastException unless the application class is APP.
        return ((APP) getApplication());
    }

    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    protected EngineConfig config() {
        return application().engineConfig();
    }

    protected StatsManager statsManager() {
        return application().statsManager();
    }

    protected void registerRtcEventHandler(EventHandler handler) {
        application().registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(EventHandler handler) {
        application().removeEventHandler(handler);
    }


    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        Log.d("rtcdebug","totalFrozenTime "+stats.totalFrozenTime);
    }


    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }
}
