/*
 * Object exposed to page script. openImage takes the URL of a clicked image and starts the image
 * viewer activity, looked up by class name, with the constructor's URL list and the index to start
 * from. Deleting is switched off for that viewer.
 */
package com.bratenix.common.widget.webviewPhoto;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 网页图片点击桥（以 "imagelistener" 注入）：点中图片后在应用的看图页中从该图开始浏览全部图片
 */
public class PhotoWebJavascriptInterface {
    private static final String IMAGE_VIEWER = "com.cyvazo.ddsw.activitys.PlusImageActivity";
    private final Context mContext;
    private final String[] mImageUrls;

    public PhotoWebJavascriptInterface(Context context, String[] imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    /**
     * The annotation is what makes the method callable from page JavaScript on newer platform
     * versions. Such calls arrive on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void openImage(String img) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(mImageUrls));
        // Matching is by exact string. The page's src is the resolved absolute URL, so a relative
        // src taken from the HTML will not match.
        int position = list.indexOf(img);
        // An unmatched image is added to the end. Example: list [a, b] and a click on c gives [a,
        // b, c] and position 2.
        if (position < 0) {
            list.add(img);
            position = list.size() - 1;
        }
        // The viewer is named by class string, so this module needs no compile-time reference to
        // it.
        Intent intent = new Intent().setClassName(mContext, IMAGE_VIEWER);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", position);
        intent.putExtra("canDelete", false);
        // No new-task flag is added, so mContext must be an Activity.
        mContext.startActivity(intent);
    }
}
