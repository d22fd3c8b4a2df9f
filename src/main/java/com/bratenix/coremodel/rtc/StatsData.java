/*
 * Base of the local and remote statistics, holding the frame size, frame rate and send and receive
 * quality. Qualities are stored as text labels, so a caller turns the engine's number into a label
 * first.
 */
package com.bratenix.coremodel.rtc;

/**
 * Statistics of one user in the call.
 */
public class StatsData {
    private int width;
    private int height;
    private int framerate;
    private String sendQuality;
    private String recvQuality;

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    public void setFramerate(int framerate) { this.framerate = framerate; }

    public void setSendQuality(String sendQuality) { this.sendQuality = sendQuality; }

    public void setRecvQuality(String recvQuality) { this.recvQuality = recvQuality; }
}
