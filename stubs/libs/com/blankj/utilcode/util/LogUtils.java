/** Stand-in for AndroidUtilCode's LogUtils (com.blankj.utilcode.util): debug logging, contents space-separated. */
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    public static void d(Object... contents) {
        Log.d("LogUtils", TextUtils.join(" ", contents));
    }
}
