/*
 * Checks that the splash screen opens login after exactly three seconds, whether or not its
 * permissions are granted. RxJava's computation scheduler is swapped for a TestScheduler before
 * each test, so the splash's delay moves only when the test advances mClock. The handler is reset
 * afterwards.
 */
package com.cyvazo.ddsw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher asks for its permissions and opens login after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static final String DENIED = "请到权限设置中开启对应权限，否则影响正常使用！";

    /**
     * JUnit makes a new instance for each test, so each test starts with a clock at zero.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Every request for the computation scheduler returns mClock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
    }

    @After
    public void resetClock() {
        // Restores the normal schedulers so later tests are not held on this clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void grantedPermissionsOpenLoginAfterThreeSeconds() throws Exception {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = AppDriver.launch(SplashActivity.class, null);
        // At 2.9 s nothing may have been started yet.
        mClock.advanceTimeBy(2900, TimeUnit.MILLISECONDS);
        AppDriver.run(200);
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Another 0.1 s brings the clock to 3.0 s, when login must open.
        mClock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        AppDriver.run(200);
        assertTrue(splash.isFinishing());
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
        // Passes when there is no toast at all, or one other than the denied text.
        assertTrue(ShadowToast.getLatestToast() == null || !DENIED.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deniedPermissionShowsToastAndGoesOn() throws Exception {
        AppDriver.startServer();
        // No permissions are granted here, so the denied toast must appear, yet login still opens.
        AppDriver.launch(SplashActivity.class, null);
        mClock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppDriver.run(200);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }
}
