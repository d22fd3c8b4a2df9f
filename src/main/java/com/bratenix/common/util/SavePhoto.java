/*
 * Renders a laid-out view into a bitmap, writes bitmaps as PNG files into the shared Pictures
 * directory, and asks the media scanner to index each saved file.
 */
package com.bratenix.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到系统相册目录（Pictures）并通知媒体库
 */
public class SavePhoto {
    private final Context mContext;

    public SavePhoto(Context context) {
        mContext = context;
    }

    /**
     * 把已布局的 View 画成图片，View 尚无尺寸时返回 null
     */
    public Bitmap viewToBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel: a 1080×1920 view needs 8,294,400 bytes, about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current content at its current size; nothing is measured or laid out
        // again.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以 name.png 保存，成功返回 true
     */
    public boolean saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returning false for a missing directory means it could not be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan broadcast makes the new file show up in galleries. Without a context it is
        // skipped and true is still returned.
        if (mContext != null) {
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }
}
