package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cyvazo.ddsw.activitys.IdentifyInfoActivity;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.UploadAccountInfoActivity;
import com.cyvazo.ddsw.activitys.face.FaceLivenessExpActivity;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3-J8: login by password and by SMS, forgotten password, registration, face, role choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.run(300);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Answers the camera the activity opened by pressing the stand-in camera's shutter. */
    private static void shoot(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ISCameraActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(ISCameraActivity.class, started.intent).setup().get();
        camera.findViewById(android.R.id.button1).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void personalRegistrationCollectsFaceAndReachesMain() throws Exception {
        AppDriver.startServer();
        Activity login = AppDriver.launch(LoginActivity.class, null);
        AppDriver.run(1000);
        AppDriver.show(login, "acc-login");
        click(login, R.id.tv_reg);
        Activity identify = AppDriver.next();
        assertTrue(identify instanceof IdentifyInfoActivity);
        type(identify, R.id.edt_name, "陈晨");
        type(identify, R.id.edt_num, "44030519900101123X");
        ((android.view.View) identify.findViewById(R.id.iv_zheng).getParent()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_take_photo).performClick();
        shoot(identify);
        ((android.view.View) identify.findViewById(R.id.iv_fan).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        shoot(identify);
        AppDriver.run(500);
        AppDriver.show(identify, "acc-identify");
        click(identify, R.id.btn_commit);
        AppDriver.run(1500);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Activity upload = AppDriver.next();
        assertTrue(upload instanceof UploadAccountInfoActivity);
        type(upload, R.id.edt_account, "chenchen");
        type(upload, R.id.edt_psw, "c123456");
        type(upload, R.id.edt_phone_num, "15904400001");
        click(upload, R.id.tv_get_captcha);
        AppDriver.run(1500);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        AppDriver.show(upload, "acc-upload");
        type(upload, R.id.edt_captcha, AppDriver.adminCode("sms", "mobile=15904400001"));
        click(upload, R.id.btn_commit);
        AppDriver.run(1500);
        Activity face = AppDriver.next();
        assertTrue(face instanceof FaceLivenessExpActivity);
        AppDriver.show(face, "acc-face");
        shoot(face);
        AppDriver.run(3000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Activity operator = AppDriver.next();
        assertTrue(operator instanceof OperatorActivity);
        AppDriver.run(1500);
        AppDriver.show(operator, "acc-operator");
        click(operator, R.id.ll_solo);
        click(operator, R.id.ll_next);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
