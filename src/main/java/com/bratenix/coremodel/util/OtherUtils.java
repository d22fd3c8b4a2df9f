package com.bratenix.coremodel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class OtherUtils {

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix. Returns null if it is not
     * an image.
     */
    public static Bitmap base64ToImageView(String base64) {
        if (base64 == null) {
            return null;
        }
        if (base64.startsWith("data:")) {
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
