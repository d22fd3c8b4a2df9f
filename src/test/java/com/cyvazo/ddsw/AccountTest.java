package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.cyvazo.ddsw.fragments.EnterprisePageFragment;
import com.cyvazo.ddsw.fragments.RoleSelectFragment;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    private static final String ILLEGAL_ID = "您的证件号码不合法，请核对后重新输入！";

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.run(100);
        }
    }

    private static Activity next(Class<?> expected) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity activity = AppDriver.next();
        assertEquals(expected, activity.getClass());
        return activity;
    }

    /** Waits for the activity the app started, checks its class and returns its intent without launching it. */
    private static Intent started(Class<?> expected) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until a screen's requests are answered (its net dialog is gone). */
    private static void settle() {
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static LoginActivity login() {
        LoginActivity login = AppDriver.launch(LoginActivity.class, null);
        until(() -> ((ImageView) login.findViewById(R.id.img_pic_captcha)).getDrawable() != null);
        return login;
    }

    private static void click(View view) {
        ShadowToast.reset();
        view.performClick();
        AppDriver.run(100);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void toast(String text) {
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Takes the picture the activity asked the camera stand-in for and hands it back; returns its path. */
    private static String shoot(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ISCameraActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(ISCameraActivity.class, started.intent).setup().get();
        camera.findViewById(android.R.id.button1).performClick();
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).getResultCode(), result);
        return result.getStringExtra("result");
    }

    /** Clicks the text of the latest dialog (QMUI exit dialog) after checking its message. */
    private static void answerExit(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "是否退出应用？", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        dialog.getWindow().getDecorView().findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(1));
    }

    private static String captcha(Activity login) throws Exception {
        Field key = LoginActivity.class.getDeclaredField("mKey");
        key.setAccessible(true);
        return (String) key.get(login);
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Fills in the account screen, asks for the SMS code and submits; returns the face collect screen. */
    private static Activity uploadAccount(Activity upload, String account, String phone) throws Exception {
        type(upload, R.id.edt_account, account);
        type(upload, R.id.edt_psw, "p123456");
        type(upload, R.id.edt_phone_num, phone);
        click(upload, R.id.tv_get_captcha);
        toast("获取验证码成功");
        assertEquals("30秒后重新获取", text(upload.getWindow().getDecorView(), R.id.tv_get_captcha));
        type(upload, R.id.edt_captcha, "12345");
        click(upload, R.id.btn_commit);
        toast("上传信息失败：短信验证码错误");
        type(upload, R.id.edt_captcha, AppDriver.adminCode("sms", "mobile=" + phone));
        click(upload, R.id.btn_commit);
        return next(FaceLivenessExpActivity.class);
    }

    /** Registration up to the identify screen's submit, with the front by camera and the back from the album. */
    private static void identify(Activity identify, String name, String idNumber) {
        type(identify, R.id.edt_name, name);
        type(identify, R.id.edt_num, idNumber);
        click((View) identify.findViewById(R.id.iv_zheng).getParent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        String front = shoot(identify);
        click((View) identify.findViewById(R.id.iv_fan).getParent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity.IntentForResult album = shadowOf(identify).getNextStartedActivityForResult();
        shadowOf(identify).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(front))));
        click(identify, R.id.btn_commit);
    }

    @Test
    public void personalRegistrationCollectsFaceAndReachesMain() throws Exception {
        AppDriver.startServer();
        Activity login = login();
        click(login, R.id.tv_reg);
        Activity identify = next(IdentifyInfoActivity.class);
        identify(identify, "陈晨", "44030519900101123X");
        Activity face = uploadAccount(next(UploadAccountInfoActivity.class), "chenchen", "15904400001");
        shoot(face);
        Activity operator = next(OperatorActivity.class);
        settle();
        assertFalse(operator.findViewById(R.id.ll_business).isShown());
        operator.onBackPressed();
        answerExit("取消");
        assertFalse(operator.isFinishing());
        click(operator, R.id.ll_solo);
        click(operator, R.id.ll_next);
        started(MainActivity.class);
        assertTrue(operator.isFinishing());
    }

    @Test
    public void enterpriseRegistrationShowsEnterpriseAndPicksIt() throws Exception {
        AppDriver.startServer();
        Activity login = login();
        click(login, R.id.tv_reg);
        identify(next(IdentifyInfoActivity.class), "周洋", "440305199304044565");
        Activity info = next(EnterpriseInfoActivity.class);
        View root = info.getWindow().getDecorView();
        assertEquals("深圳瑞丰贸易有限公司", text(root, R.id.tv_nsrmc));
        assertEquals("财务负责人", text(root, R.id.tv_duty));
        assertEquals("13800000005", text(root, R.id.tv_phone));
        click(info, R.id.btn_commit);
        Activity upload = next(UploadAccountInfoActivity.class);
        assertFalse(upload.findViewById(R.id.edt_phone_num).isEnabled());
        shoot(uploadAccount(upload, "zhouyang", "13800000005"));
        Activity operator = next(OperatorActivity.class);
        until(() -> operator.findViewById(R.id.ll_business).isShown());
        assertEquals(" 1 家企业", text(operator.findViewById(R.id.ll_view_four), R.id.txt_view));
        click(operator, R.id.ll_business);
        click(operator, R.id.ll_next);
        EnterprisePageFragment page = fragment(operator, EnterprisePageFragment.class);
        assertEquals("1", text(page.getView(), R.id.txt_nume));
        operator.onBackPressed();
        AppDriver.run(200);
        assertTrue(page.isHidden());
        assertFalse(fragment(operator, RoleSelectFragment.class).isHidden());
        operator.onBackPressed();
        answerExit("取消");
        click(operator, R.id.ll_next);
        assertFalse(page.isHidden());
        ((ListView) page.getView().findViewById(R.id.rec_enterprise)).performItemClick(null, 0, 0);
        assertEquals("已选择指定纳税人", text(page.getView(), R.id.txt_msg));
        click(page.getView().findViewById(R.id.ll_next));
        Intent main = started(MainActivity.class);
        assertEquals("91440300MA5D00004N", main.getStringExtra("identifier"));
        assertEquals("深圳瑞丰贸易有限公司", main.getStringExtra("identifierName"));
        assertEquals("财务负责人", main.getStringExtra("duty"));
    }

    @Test
    public void passwordLoginChecksFieldsAndRenewsCaptchaOnFailure() throws Exception {
        AppDriver.signIn("440305199102022341", "林峰", "15904400002", "linfeng");
        Activity login = login();
        type(login, R.id.et_account, "");
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        toast("请填写账号");
        type(login, R.id.et_account, "linfeng");
        click(login, R.id.btn_login);
        toast("请填写密码");
        type(login, R.id.et_password, "a123456");
        click(login, R.id.btn_login);
        toast("请填写图形验证码");
        String key = captcha(login);
        click(login, R.id.img_pic_captcha);
        assertNotEquals(key, captcha(login));
        key = captcha(login);
        type(login, R.id.et_pic_captcha, "0000");
        click(login, R.id.btn_login);
        toast("登录失败:图形验证码错误");
        assertNotEquals(key, captcha(login));
        type(login, R.id.et_pic_captcha, AppDriver.adminCode("captcha", "key=" + captcha(login)));
        click(login, R.id.btn_login);
        Activity face = next(FaceLivenessExpActivity.class);
        toast("登录成功");
        shoot(face);
        Activity operator = next(OperatorActivity.class);
        settle();
        operator.onBackPressed();
        answerExit("确定");
        assertTrue(operator.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndVerifiesFace() throws Exception {
        AppDriver.signIn("440305199203033453", "黄丽", "15904400003", "huangli");
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        assertTrue(NetDataRepository.uploadFace(Collections.singletonMap("userName", RequestBody.create(null, "huangli")),
                MultipartBody.Part.createFormData("Pic", "face.jpg", picture)).blockingFirst().isSuccess());
        Activity login = login();
        click(login, R.id.tv_logintype_switch);
        assertTrue(login.findViewById(R.id.et_phone_nm).isShown());
        type(login, R.id.et_phone_nm, "15904400003");
        click(login, R.id.tv_get_captcha);
        toast("获取验证码成功");
        TextView getCode = login.findViewById(R.id.tv_get_captcha);
        assertEquals("30秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("10秒后重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        type(login, R.id.et_captcha, "12345");
        click(login, R.id.btn_login);
        toast("登录失败:短信验证码错误");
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
        click(forget, R.id.tv_get_captcha);
        toast("请填写您的手机号码");
        type(forget, R.id.edt_phone_num, "15904400004");
        click(forget, R.id.tv_get_captcha);
        toast("获取验证码成功");
        click(forget, R.id.btn_commit);
        toast("请填写您的验证码");
        type(forget, R.id.edt_captcha, AppDriver.adminCode("sms", "mobile=15904400004"));
        click(forget, R.id.btn_commit);
        toast("请填写您的新密码");
        type(forget, R.id.edt_psw, "b654321");
        type(forget, R.id.edt_psw_confirm, "b654320");
        click(forget, R.id.btn_commit);
        toast("请保证两次输入的密码一致");
        type(forget, R.id.edt_psw_confirm, "b654321");
        click(forget, R.id.btn_commit);
        toast("重置密码成功");
        assertTrue(forget.isFinishing());
        assertTrue(NetDataRepository.login("wulei", StringChangeMdFive.stringToMD5("b654321")).blockingFirst().isSuccess());
    }

    @Test
    public void unknownAccountOpensRegistrationWhichChecksIdNumber() throws Exception {
        AppDriver.startServer();
        Activity login = login();
        type(login, R.id.et_account, "nobody_acc");
        type(login, R.id.et_password, "x1");
        type(login, R.id.et_pic_captcha, AppDriver.adminCode("captcha", "key=" + captcha(login)));
        click(login, R.id.btn_login);
        toast("登录失败:账号不存在，请先注册");
        Activity identify = next(IdentifyInfoActivity.class);
        click(identify, R.id.btn_commit);
        toast("请输入您的姓名");
        type(identify, R.id.edt_name, "孙悦");
        click(identify, R.id.btn_commit);
        toast("请输入您的身份证号码");
        String[][] cases = {{"440305199001011231", ILLEGAL_ID}, {"44030519900101123", ILLEGAL_ID},
                {"440305901301123", ILLEGAL_ID}, {"990305199001011237", ILLEGAL_ID},
                {"440305900101123", "请上传身份证正面照片"}, {"44030519900101123x", "请上传身份证正面照片"}};
        for (String[] c : cases) {
            type(identify, R.id.edt_num, c[0]);
            click(identify, R.id.btn_commit);
            toast(c[1]);
        }
    }
}
