/*
 * Robolectric tests that drive the account screens (login, registration, forgotten password, face
 * capture and role choice) against the local HTTP server that AppDriver starts, or that
 * AppDriver.signIn starts while it registers and stores a user. Every test needs that server
 * before it opens the login screen, because SMS and picture-captcha answers are read from the
 * server's admin endpoints. The static helpers share Robolectric's global records of started
 * activities and toasts: click clears toasts before acting, started and next take each started
 * intent off the application's list exactly once, and forResult and shoot answer
 * startActivityForResult requests by hand. A flow therefore walks screen by screen, and each
 * helper consumes the intent the previous step produced.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.EnterpriseInfoActivity;
import com.cyvazo.ddsw.activitys.FogetPasswordActivity;
import com.cyvazo.ddsw.activitys.IdentifyInfoActivity;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.UploadAccountInfoActivity;
import com.cyvazo.ddsw.activitys.face.FaceDetectExpActivity;
import com.cyvazo.ddsw.activitys.face.FaceLivenessExpActivity;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3-J8: login by password and by SMS, forgotten password, registration, face, role choice. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Expected toast for an ID number the form rejects; four of the six cases in the last test
     * expect it.
     */
    private static final String ILLEGAL_ID = "您的证件号码不合法，请核对后重新输入！";

    /**
     * Polls done while the loopers and background work run 100 ms at a time, and gives up after 20
     * s without failing; a timeout then surfaces as the caller's next assertion failing.
     */
    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.run(100);
        }
    }

    /** Waits for the activity the app starts next, checks its class and returns its intent. */
    private static Intent started(Class<?> expected) {
        // Peeking first leaves the intent in place until one exists; getNextStartedActivity then
        // removes it, so a later call sees the screen after this one.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The new screen is launched with the app's own intent, so the extras it sent (identifier,
     * duty) reach it.
     */
    private static <T extends Activity> T next(Class<T> expected) {
        return AppDriver.launch(expected, started(expected));
    }

    private static LoginActivity login() {
        LoginActivity login = AppDriver.launch(LoginActivity.class, null);
        // The captcha picture being set shows that the captcha request has answered, and the
        // password tests read its key right after this.
        until(() -> ((ImageView) login.findViewById(R.id.img_pic_captcha)).getDrawable() != null);
        return login;
    }

    private static void click(View view) {
        // Clearing toasts first means the three-argument click below can only match a toast raised
        // by this click.
        ShadowToast.reset();
        view.performClick();
        AppDriver.run(100);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(Activity activity, int id, String toast) {
        click(activity, id);
        // Waits up to 20 s for a toast and then requires the exact text, so a missing toast fails
        // as a null mismatch.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Takes the last request for a result off both lists of started activities. */
    private static Intent forResult(Activity activity) {
        // The request is also taken off the plain list of started activities, so it cannot later
        // be taken up as the next started screen.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Presses the camera stand-in's shutter and hands the picture back; returns its path. */
    private static String shoot(Activity activity) {
        Intent intent = forResult(activity);
        // The picker is launched with the request's own intent and its shutter button1 sets the
        // activity result.
        Activity camera = AppDriver.launch(ISCameraActivity.class, intent);
        camera.findViewById(android.R.id.button1).performClick();
        Intent result = shadowOf(camera).getResultIntent();
        // Delivering the result with the original request intent lets the caller match it to its
        // request code.
        shadowOf(activity).receiveResult(intent, shadowOf(camera).getResultCode(), result);
        return result.getStringExtra("result");
    }

    /** Back on the role screen and the answer to the exit dialog. */
    private static void back(Activity operator, String action) {
        // The dialog shown before must be closed first, or getLatestDialog below would still
        // return it instead of the exit dialog.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        operator.onBackPressed();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The question is searched first so it lands at index 0 and the matching button at index
        // 1; this holds only while each text matches exactly one view, since findViewsWithText
        // matches substrings.
        dialog.findViewsWithText(found, "是否退出应用？", View.FIND_VIEWS_WITH_TEXT);
        dialog.findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(1));
    }

    private static String captcha(Activity login) throws Exception {
        // The private mKey is read by reflection; the tests send it to the admin captcha endpoint
        // to learn the answer for the picture on screen.
        Field key = LoginActivity.class.getDeclaredField("mKey");
        key.setAccessible(true);
        return (String) key.get(login);
    }

    private static void identify(Activity identify, String name, String idNumber) {
        type(identify, R.id.edt_name, name);
        type(identify, R.id.edt_num, idNumber);
        // The click goes to the parent of the front-side image, which opens the dialog offering
        // camera or album.
        click((View) identify.findViewById(R.id.iv_zheng).getParent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        String front = shoot(identify);
        click((View) identify.findViewById(R.id.iv_fan).getParent());
        // The back side takes the album path; the album request is answered directly with a result
        // list holding the front picture's path, so both sides use one file.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        shadowOf(identify).receiveResult(forResult(identify), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(front))));
        // Committing sends name, number and both pictures; the next screen depends on what the
        // server knows about the ID number.
        click(identify, R.id.btn_commit);
    }

    /** Account, password, phone, SMS code (a wrong one first), face; returns the role screen. */
    private static Activity uploadAccount(Activity upload, String account, String phone) throws Exception {
        type(upload, R.id.edt_account, account);
        type(upload, R.id.edt_psw, "p123456");
        type(upload, R.id.edt_phone_num, phone);
        click(upload, R.id.tv_get_captcha, "获取验证码成功");
        // A wrong code is sent first so the server's rejection toast is checked before the real
        // code goes in.
        type(upload, R.id.edt_captcha, "12345");
        click(upload, R.id.btn_commit, "上传信息失败：短信验证码错误");
        // The real code comes from the server's admin SMS endpoint for this phone number.
        type(upload, R.id.edt_captcha, AppDriver.adminCode("sms", "mobile=" + phone));
        click(upload, R.id.btn_commit);
        Activity face = next(FaceLivenessExpActivity.class);
        // The liveness screen is answered with one shot, after which the flow opens the role
        // screen.
        shoot(face);
        return next(OperatorActivity.class);
    }

    @Test
    public void personalRegistrationCollectsFaceAndReachesMain() throws Exception {
        // Only the server is started; this account is created by the flow itself, with an ID
        // number ending in X.
        AppDriver.startServer();
        Activity login = login();
        click(login, R.id.tv_reg);
        identify(next(IdentifyInfoActivity.class), "陈晨", "44030519900101123X");
        Activity operator = uploadAccount(next(UploadAccountInfoActivity.class), "chenchen", "15904400001");
        // Cancelling the exit dialog leaves the role screen open, and with no enterprise the
        // business row stays hidden.
        back(operator, "取消");
        assertFalse(operator.findViewById(R.id.ll_business).isShown());
        click(operator, R.id.ll_solo);
        click(operator, R.id.ll_next);
        started(MainActivity.class);
        // Choosing the personal role and pressing next opens the main screen and finishes the role
        // screen.
        assertTrue(operator.isFinishing());
    }

    @Test
    public void enterpriseRegistrationShowsEnterpriseAndPicksIt() throws Exception {
        AppDriver.startServer();
        Activity login = login();
        click(login, R.id.tv_reg);
        identify(next(IdentifyInfoActivity.class), "周洋", "440305199304044565");
        // For this ID number the flow goes through the enterprise screen instead of straight to
        // account upload.
        Activity info = next(EnterpriseInfoActivity.class);
        assertEquals("深圳瑞丰贸易有限公司", text(info.findViewById(R.id.tv_nsrmc)));
        assertEquals("财务负责人", text(info.findViewById(R.id.tv_duty)));
        click(info, R.id.btn_commit);
        Activity upload = next(UploadAccountInfoActivity.class);
        assertEquals("13800000005", text(upload.findViewById(R.id.edt_phone_num)));
        // The phone number comes from the enterprise record and is locked, so uploadAccount's
        // typing of the same number changes nothing.
        assertFalse(upload.findViewById(R.id.edt_phone_num).isEnabled());
        Activity operator = uploadAccount(upload, "zhouyang", "13800000005");
        // The business row appears only after the enterprise count has loaded, hence the wait.
        until(() -> operator.findViewById(R.id.ll_business).isShown());
        assertEquals(" 1 家企业", text(operator.findViewById(R.id.ll_view_four).findViewById(R.id.txt_view)));
        click(operator, R.id.ll_business);
        click(operator, R.id.ll_next);
        List<Fragment> fragments = ((AppCompatActivity) operator).getSupportFragmentManager().getFragments();
        // Fragment 0 is the role list and fragment 1 the enterprise page shown after choosing
        // business and pressing next.
        View page = fragments.get(1).getView();
        assertEquals("1", text(page.findViewById(R.id.txt_nume)));
        // Back from the enterprise page hides it and shows the role list again, without the exit
        // dialog.
        operator.onBackPressed();
        AppDriver.run(100);
        assertTrue(fragments.get(1).isHidden());
        assertFalse(fragments.get(0).isHidden());
        // A second back on the role list opens the exit dialog; cancelling keeps the screen, so
        // next reopens the same page.
        back(operator, "取消");
        click(operator, R.id.ll_next);
        ((ListView) page.findViewById(R.id.rec_enterprise)).performItemClick(null, 0, 0);
        assertEquals("已选择指定纳税人", text(page.findViewById(R.id.txt_msg)));
        click(page.findViewById(R.id.ll_next));
        Intent main = started(MainActivity.class);
        // The main screen receives the chosen taxpayer's identifier and the duty shown on the
        // enterprise screen.
        assertEquals("91440300MA5D00004N", main.getStringExtra("identifier"));
        assertEquals("财务负责人", main.getStringExtra("duty"));
    }

    @Test
    public void passwordLoginChecksFieldsAndRenewsCaptchaOnFailure() throws Exception {
        // signIn registers the account if needed and logs in with password a123456, which the
        // login below also uses.
        AppDriver.signIn("440305199102022341", "林峰", "15904400002", "linfeng");
        Activity login = login();
        type(login, R.id.et_account, "");
        type(login, R.id.et_password, "");
        // Checks run in the order account, password, picture captcha: each empty field stops the
        // login with its own toast.
        click(login, R.id.btn_login, "请填写账号");
        type(login, R.id.et_account, "linfeng");
        click(login, R.id.btn_login, "请填写密码");
        type(login, R.id.et_password, "a123456");
        click(login, R.id.btn_login, "请填写图形验证码");
        String key = captcha(login);
        click(login, R.id.img_pic_captcha);
        // The left argument is evaluated before the assignment, so it compares the old key with
        // the new one and leaves key holding the new one: tapping the picture must request a fresh
        // key.
        assertNotEquals(key, key = captcha(login));
        type(login, R.id.et_pic_captcha, "0000");
        click(login, R.id.btn_login, "登录失败:图形验证码错误");
        // A wrong captcha also renews the key, so the answer below is fetched for the key read
        // after the failure.
        assertNotEquals(key, captcha(login));
        type(login, R.id.et_pic_captcha, AppDriver.adminCode("captcha", "key=" + captcha(login)));
        click(login, R.id.btn_login, "登录成功");
        // The logged-in user is stored, and the stored ID number is the one signIn registered.
        assertEquals("440305199102022341", SharedPreUtil.getInstance().getUser().getIdNumber());
        shoot(next(FaceLivenessExpActivity.class));
        Activity operator = next(OperatorActivity.class);
        // Confirming the exit dialog finishes the role screen.
        back(operator, "确定");
        assertTrue(operator.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndVerifiesFace() throws Exception {
        AppDriver.signIn("440305199203033453", "黄丽", "15904400003", "huangli");
        // A face picture is uploaded for the account first; with a face on record, the SMS login
        // opens the face detection screen instead of the liveness screen.
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        assertTrue(NetDataRepository.uploadFace(Collections.singletonMap("userName", RequestBody.create(null, "huangli")),
                MultipartBody.Part.createFormData("Pic", "face.jpg", picture)).blockingFirst().isSuccess());
        Activity login = login();
        click(login, R.id.tv_logintype_switch);
        type(login, R.id.et_phone_nm, "15904400003");
        click(login, R.id.tv_get_captcha, "获取验证码成功");
        View getCode = login.findViewById(R.id.tv_get_captcha);
        // The countdown starts at 30 s and the button is disabled while it runs.
        assertEquals("30秒后重新获取", text(getCode));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After 20 s of looper time it reads 10 s left, one step per second.
        assertEquals("10秒后重新获取", text(getCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // After 31 s in all the countdown is past 30, so the label is restored and the button
        // enabled again.
        assertEquals("获取验证码", text(getCode));
        assertTrue(getCode.isEnabled());
        type(login, R.id.et_captcha, "12345");
        click(login, R.id.btn_login, "登录失败:短信验证码错误");
        type(login, R.id.et_captcha, AppDriver.adminCode("sms", "mobile=15904400003"));
        click(login, R.id.btn_login);
        shoot(next(FaceDetectExpActivity.class));
        next(OperatorActivity.class);
    }

    @Test
    public void forgotPasswordChecksFieldsAndResets() throws Exception {
        AppDriver.signIn("440305199405055677", "吴磊", "15904400004", "wulei");
        Activity login = login();
        click(login, R.id.tv_forget_psw);
        Activity forget = next(FogetPasswordActivity.class);
        type(forget, R.id.edt_phone_num, "15904400004");
        click(forget, R.id.tv_get_captcha, "获取验证码成功");
        // Checks run in the order code, new password, matching confirmation, each with its own
        // toast.
        click(forget, R.id.btn_commit, "请填写您的验证码");
        type(forget, R.id.edt_captcha, AppDriver.adminCode("sms", "mobile=15904400004"));
        click(forget, R.id.btn_commit, "请填写您的新密码");
        type(forget, R.id.edt_psw, "b654321");
        type(forget, R.id.edt_psw_confirm, "b654320");
        click(forget, R.id.btn_commit, "请保证两次输入的密码一致");
        type(forget, R.id.edt_psw_confirm, "b654321");
        click(forget, R.id.btn_commit, "重置密码成功");
        assertTrue(forget.isFinishing());
        // Login through the repository with the MD5 of the new password proves the reset reached
        // the server.
        assertTrue(NetDataRepository.login("wulei", StringChangeMdFive.stringToMD5("b654321")).blockingFirst().isSuccess());
    }

    @Test
    public void passwordsGoInTheRequestBodyAndNotInTheLoggedAddress() throws Exception {
        String password = StringChangeMdFive.stringToMD5("a123456");
        String renewed = StringChangeMdFive.stringToMD5("c765432");
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured with autoflush, since the request log lines go there;
        // finally restores the console even if a call fails.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            AppDriver.signIn("440305199506066781", "郑洁", "15904400006", "zhengjie");
            assertTrue(NetDataRepository.getForgetPwdCaptcha("15904400006").blockingFirst().isSuccess());
            String code = AppDriver.adminCode("sms", "mobile=15904400006");
            assertTrue(NetDataRepository.fogetPassword("15904400006", code, renewed).blockingFirst().isSuccess());
            // A fresh key per run keeps this captcha from clashing with keys the server already
            // holds.
            String key = "pw" + System.nanoTime();
            NetDataRepository.getPicCaptcha(key).blockingFirst();
            String captcha = AppDriver.adminCode("captcha", "key=" + key);
            assertTrue(NetDataRepository.loginUserName("zhengjie", renewed, captcha, key).blockingFirst().isSuccess());
        } finally {
            System.setOut(console);
        }
        String requests = log.toString("UTF-8");
        // Each path must appear followed by ?, which shows these calls were logged and carried a
        // query string in the logged address.
        for (String path : new String[]{"authentication/bindUser?", "tax/register?", "authentication/forgetPassword?", "authentication/accountLogin?"}) {
            assertTrue(path, requests.contains("/ddsw/" + path));
        }
        // Neither MD5 password, the original or the renewed one, may appear anywhere in the log.
        assertFalse(requests, requests.contains(password) || requests.contains(renewed));
    }

    @Test
    public void unknownAccountOpensRegistrationWhichChecksIdNumber() throws Exception {
        AppDriver.startServer();
        Activity login = login();
        type(login, R.id.et_account, "nobody_acc");
        type(login, R.id.et_password, "x1");
        type(login, R.id.et_pic_captcha, AppDriver.adminCode("captcha", "key=" + captcha(login)));
        // Logging in with an unknown account shows the failure toast and then opens registration.
        click(login, R.id.btn_login, "登录失败:账号不存在，请先注册");
        Activity identify = next(IdentifyInfoActivity.class);
        click(identify, R.id.btn_commit, "请输入您的姓名");
        type(identify, R.id.edt_name, "孙悦");
        click(identify, R.id.btn_commit, "请输入您的身份证号码");
        // The first case differs from an accepted number only in its last character, the second
        // has 17 characters, the third is 15 digits with 13 in the month place, and the fourth
        // starts with 99; the last two pass, so the next check, the front photo, answers instead.
        String[][] cases = {{"440305199001011231", ILLEGAL_ID}, {"44030519900101123", ILLEGAL_ID},
                {"440305901301123", ILLEGAL_ID}, {"990305199001011237", ILLEGAL_ID},
                {"440305900101123", "请上传身份证正面照片"}, {"44030519900101123x", "请上传身份证正面照片"}};
        for (String[] c : cases) {
            type(identify, R.id.edt_num, c[0]);
            click(identify, R.id.btn_commit, c[1]);
        }
    }
}
