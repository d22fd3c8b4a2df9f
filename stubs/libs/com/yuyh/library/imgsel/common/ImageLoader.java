/** Stand-in for the image selector's ImageLoader (com.yuyh.library.imgsel.common): how the picker shows a picture. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
