/*
 * Shows toasts from any thread by posting the work to a handler on the main looper and using the
 * application as context.
 */
package com.bratenix.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bratenix.common.base.APP;

/**
 * 吐司提示，可在任意线程调用
 */
public class MyToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void info(String msg) {
        info(msg, Toast.LENGTH_SHORT);
    }

    public static void info(final String msg, final int duration) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // APP.getInstance must already be set, which means the application's onCreate has
                // run.
                Toast.makeText(APP.getInstance(), msg, duration).show();
            }
        });
    }
}
