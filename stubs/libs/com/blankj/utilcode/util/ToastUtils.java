/** Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode.util): a long toast, from any thread. */
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showLong(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Application app = (Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    // Unlike AndroidUtilCode's ToastUtils, which cancels the toast already
                    // showing, this stub never cancels an earlier toast.
                    Toast.makeText(app, text, Toast.LENGTH_LONG).show();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
