/** Stand-in for AndroidUtilCode's ScreenUtils (com.blankj.utilcode.util). */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
