package com.bratenix.coremodel.rtc;

/**
 * Settings of the video engine shared by the call screens: the encoder size and the channel to join.
 */
public class EngineConfig {
    private int mVideoDimenIndex = 1;
    private String mChannelName;

    public int getVideoDimenIndex() {
        return mVideoDimenIndex;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }
}
