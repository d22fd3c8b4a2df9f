/** Stand-in for the LogUtils library (com.apkfuns.logutils): debug logging to logcat. */
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    public static void d(Object msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
