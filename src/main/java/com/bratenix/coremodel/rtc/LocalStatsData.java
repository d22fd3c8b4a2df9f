/*
 * Holds the local user's call statistics on top of the frame size, frame rate and quality fields
 * shared with remote users. Values are written through setters; the class itself does no
 * calculation.
 */
package com.bratenix.coremodel.rtc;

/**
 * Statistics of the local user.
 */
public class LocalStatsData extends StatsData {
    private int lastMileDelay;
    private int videoSendBitrate;
    private int videoRecvBitrate;
    private int audioSendBitrate;
    private int audioRecvBitrate;
    /**
     * The two CPU figures are doubles, while every other value here is an int.
     */
    private double cpuApp;
    private double cpuTotal;
    /**
     * sendLoss and recvLoss hold packet loss in each direction, stored as the engine reports them.
     */
    private int sendLoss;
    private int recvLoss;

    public void setLastMileDelay(int lastMileDelay) { this.lastMileDelay = lastMileDelay; }

    public void setVideoSendBitrate(int videoSendBitrate) { this.videoSendBitrate = videoSendBitrate; }

    public void setVideoRecvBitrate(int videoRecvBitrate) { this.videoRecvBitrate = videoRecvBitrate; }

    public void setAudioSendBitrate(int audioSendBitrate) { this.audioSendBitrate = audioSendBitrate; }

    public void setAudioRecvBitrate(int audioRecvBitrate) { this.audioRecvBitrate = audioRecvBitrate; }

    public void setCpuApp(double cpuApp) { this.cpuApp = cpuApp; }

    public void setCpuTotal(double cpuTotal) { this.cpuTotal = cpuTotal; }

    public void setSendLoss(int sendLoss) { this.sendLoss = sendLoss; }

    public void setRecvLoss(int recvLoss) { this.recvLoss = recvLoss; }
}
