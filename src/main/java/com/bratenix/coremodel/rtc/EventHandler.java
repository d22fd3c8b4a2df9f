/*
 * Lists the engine callbacks AgoraEventHandler passes on, one method for each forwarded callback
 * with the same arguments. All twelve methods are abstract, so an implementer must supply every
 * one, even those it leaves empty.
 */
package com.bratenix.coremodel.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine callbacks a screen receives once registered with APP.registerEventHandler.
 */
public interface EventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * Also reached when the local user leaves; stats are the engine's figures for the call just
     * ended.
     */
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onLastmileQuality(int quality);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);
}
