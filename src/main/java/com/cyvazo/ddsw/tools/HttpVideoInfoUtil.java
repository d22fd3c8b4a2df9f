package com.cyvazo.ddsw.tools;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Reads a (network) video's width, height and duration in ms on a background thread and hands
 * them to the callback on that thread. Nothing is reported if the video cannot be read.
 */
public class HttpVideoInfoUtil {

    private VideoInformations mVideoInformations;

    public interface VideoInformations {
        void dealWithVideoInformation(float VideoWidth, float VideoHeight, float VideoDuration);
    }

    public HttpVideoInfoUtil(VideoInformations videoInformations) {
        mVideoInformations = videoInformations;
    }

    public void getVideoWidthAndHeightAndVideoTimes(final String videoUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    float width = toFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    float height = toFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    float duration = toFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    retriever.release();
                    mVideoInformations.dealWithVideoInformation(width, height, duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static float toFloat(String value) {
        return value == null ? 0 : Float.parseFloat(value);
    }
}
