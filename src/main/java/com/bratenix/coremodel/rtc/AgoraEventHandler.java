/*
 * Fans out video engine callbacks to any number of listeners. Screens add and remove EventHandler
 * objects, and each overridden callback loops over a snapshot of the list. It calls the same
 * method with the same arguments in the order the handlers were added. Engine callbacks not
 * overridden here reach no handler.
 */
package com.bratenix.coremodel.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's one event handler: hands every callback to each registered EventHandler.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * Guarded by this object's lock; every access goes through the three synchronized methods.
     */
    private final List<EventHandler> mHandlers = new ArrayList<>();

    /**
     * Duplicates are kept: a handler added twice receives each callback twice, and one
     * removeHandler call removes only one copy.
     */
    public synchronized void addHandler(EventHandler handler) {
        mHandlers.add(handler);
    }

    public synchronized void removeHandler(EventHandler handler) {
        mHandlers.remove(handler);
    }

    /**
     * Copies the list under the lock so the loops run without holding it. A handler may then add
     * or remove handlers during a callback, or another thread may do so, without a
     * ConcurrentModificationException. A handler removed mid-loop can still get that one callback.
     */
    private synchronized List<EventHandler> handlers() {
        return new ArrayList<>(mHandlers);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // A handler that throws ends the loop, so the handlers after it miss this callback; the
        // same holds in every forwarding method below.
        for (EventHandler handler : handlers()) handler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (EventHandler handler : handlers()) handler.onLeaveChannel(stats);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : handlers()) handler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : handlers()) handler.onUserOffline(uid, reason);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : handlers()) handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (EventHandler handler : handlers()) handler.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (EventHandler handler : handlers()) handler.onLastmileQuality(quality);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (EventHandler handler : handlers()) handler.onLastmileProbeResult(result);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler handler : handlers()) handler.onRtcStats(stats);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler handler : handlers()) handler.onLocalVideoStats(stats);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler handler : handlers()) handler.onRemoteVideoStats(stats);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler handler : handlers()) handler.onRemoteAudioStats(stats);
    }
}
