/*
 * Classifies a path as image, video or audio by matching its lower-cased extension against three
 * fixed lists; each check is independent and case-insensitive.
 */
package com.cyvazo.ddsw.tools;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Media type of a file, judged by the extension of its name or path.
 */
public class MediaFileUtils {

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "3gpp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "mpg", "mpeg", "ts", "webm");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg", "flac", "wma", "mid", "midi");

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(getExtension(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(getExtension(path));
    }

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        if (path == null || path.lastIndexOf('.') < 0) return "";
        // Takes the text after the last dot and lower-cases it in a fixed locale, so Clip.MP4
        // gives mp4; a null path or one with no dot matches none of the lists.
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }
}
