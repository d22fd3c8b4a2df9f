/*
 * Holds the encoder sizes a call can use, from smallest to largest: index 0 is 320x240, 1 is
 * 640x360 and 2 is 1280x720. EngineConfig's default index of 1 picks 640x360.
 */
package com.bratenix.coremodel.rtc;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class Constants {
    /** Encoder sizes, chosen by EngineConfig.getVideoDimenIndex(). */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoEncoderConfiguration.VideoDimensions(320, 240),
            new VideoEncoderConfiguration.VideoDimensions(640, 360),
            new VideoEncoderConfiguration.VideoDimensions(1280, 720)
    };
}
