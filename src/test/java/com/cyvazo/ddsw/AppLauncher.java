package com.cyvazo.ddsw;

import android.app.Activity;

import com.cyvazo.ddsw.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its manifest (APP, then the launcher SplashActivity) against the
 * stand-in server, takes up each activity the app starts, and shows every screen (name, texts and a
 * PNG under target/screens/). Run with: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity activity = AppDriver.launch(SplashActivity.class, null);
        int screen = 0;
        while (activity != null) {
            AppDriver.run(1000);
            AppDriver.show(activity, (++screen) + "-" + activity.getClass().getSimpleName());
            AppDriver.run(3000);
            activity = AppDriver.next();
        }
    }
}
