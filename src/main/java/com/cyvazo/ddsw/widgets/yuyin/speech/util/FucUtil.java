package com.cyvazo.ddsw.widgets.yuyin.speech.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Audio helpers for the speech recogniser.
 */
public class FucUtil {

    /**
     * Bytes of an asset file, or null if it cannot be read.
     */
    public static byte[] readAudioFile(Context context, String filename) {
        try (InputStream in = context.getAssets().open(filename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first length bytes of buffer cut into pieces of spsize bytes (the last may be shorter).
     */
    public static ArrayList<byte[]> splitBuffer(byte[] buffer, int length, int spsize) {
        ArrayList<byte[]> array = new ArrayList<>();
        if (spsize <= 0) spsize = length;
        for (int start = 0; start < length; start += spsize) {
            byte[] piece = new byte[Math.min(spsize, length - start)];
            System.arraycopy(buffer, start, piece, 0, piece.length);
            array.add(piece);
        }
        return array;
    }
}
