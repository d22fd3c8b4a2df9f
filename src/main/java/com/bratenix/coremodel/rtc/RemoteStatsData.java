/*
 * Holds one remote user's call statistics on top of the shared fields; StatsManager keys each
 * instance by that user's uid.
 */
package com.bratenix.coremodel.rtc;

/**
 * Statistics of a remote user.
 */
public class RemoteStatsData extends StatsData {
    private int videoDelay;
    private int audioNetDelay;
    private int audioNetJitter;
    private int audioLoss;
    /**
     * Kept as a text label, such as one returned by StatsManager.qualityToString, rather than the
     * engine's number.
     */
    private String audioQuality;

    public void setVideoDelay(int videoDelay) { this.videoDelay = videoDelay; }

    public void setAudioNetDelay(int audioNetDelay) { this.audioNetDelay = audioNetDelay; }

    public void setAudioNetJitter(int audioNetJitter) { this.audioNetJitter = audioNetJitter; }

    public void setAudioLoss(int audioLoss) { this.audioLoss = audioLoss; }

    public void setAudioQuality(String audioQuality) { this.audioQuality = audioQuality; }
}
