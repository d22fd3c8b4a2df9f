/*
 * Login screen with two modes: account and password plus an image captcha, or phone number plus an
 * SMS code. The handler methods check the fields for the current mode and call LoginViewModel, and
 * the LiveData observers registered in onSubscribeViewModel handle each reply. A successful login
 * is stored, and an Agora app id is then requested. Only when that id initialises in APP does the
 * screen open face collection or face detection and finish. onInit reads both mViewModel and
 * mDataBinding, so they must already be set when it runs.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.APP;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.CountDownTimerUtils;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpAgoraIdBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpGetCaptchaBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpPicCaptchaBean;
import com.bratenix.coremodel.util.OtherUtils;
import com.bratenix.coremodel.viewmodel.LoginViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActLoginBinding;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.tencent.bugly.beta.Beta;

@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity {

    private LoginViewModel mViewModel;
    private ActLoginBinding mDataBinding;
    /**
     * Only switchLoginType changes this. It decides which views refreshLoginLayout shows, which
     * checks and request login uses, and which extra the Agora observer puts in the bundle.
     */
    private int loginType = 1;  // 1.表示账号密码登录   2.表示手机号验证码登录
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Set only when login succeeded with a non-empty id number, so the AgoraId observer can later
     * read is_user_faceset from it.
     */
    private HttpLoginBean mHttpLoginBean;
    /**
     * Key sent with the image-captcha request and sent again in loginUserName, so the typed
     * captcha is paired with the image it answers; each refresh replaces it.
     */
    private String mKey;

    @Override
    public void onInit() {
        // Clears any stored user info whenever the login screen starts.
        SharedPreUtil.getInstance().putUserInfo(null);
        // 初始化人脸识别
        mViewModel.initFacce(getApplicationContext());
        // 获取验证码按钮倒计时
        mCountDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, mDataBinding.tvGetCaptcha, 30000, 1000);

        // Fills the fields from values stored in SharedPreUtil.
        mDataBinding.etAccount.setText(SharedPreUtil.getInstance().getAccount());
        mDataBinding.etPassword.setText(SharedPreUtil.getInstance().getPassword());
        mDataBinding.etPhoneNm.setText(SharedPreUtil.getInstance().getPhonenum());

        //图形验证码
        mDataBinding.imgPicCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPicCaptcha();
            }
        });

        // Logs only whether idCard and taxpayerId are present as query parameters, as booleans,
        // never their values.
        if (getIntent().getData() != null) {
            Log.d("LoginActivity", "idCard: " + (getIntent().getData().getQueryParameter("idCard") != null)
                    + ", taxpayerId: " + (getIntent().getData().getQueryParameter("taxpayerId") != null));
        }
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected void onResume() {
        // The upgrade check runs only while APP.isUpdate is false.
        if (!APP.isUpdate) {
            Beta.checkUpgrade(false, false);
        }
        // Loads a new image and key on every resume, so returning from another screen shows a
        // fresh captcha.
        refreshPicCaptcha();
        super.onResume();
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_login);
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        //登录返回结果
        mViewModel.getLoginLiveData().observe(this, new Observer<HttpLoginBean>() {
            @Override
            public void onChanged(@Nullable HttpLoginBean httpLoginBean) {
                if (httpLoginBean.isSuccess()) {
                    // A successful reply with no id number is still handled as a failure: the
                    // dialog closes and the captcha refreshes so the user can try again.
                    if (TextUtils.isEmpty(httpLoginBean.getIdNumber())) {
                        dismissNetDialog();
                        refreshPicCaptcha();
                        MyToastUtils.info("登录失败: 未获取到您的身份信息，请联系管理员！");
                    } else {
                        mHttpLoginBean = httpLoginBean;
                        // The network dialog stays open here and is closed by the AgoraId
                        // observer, so the user sees one continuous wait.
                        mViewModel.getAgoraId();
                    }
                } else {
                    dismissNetDialog();
                    refreshPicCaptcha();
                    MyToastUtils.info("登录失败:" + httpLoginBean.getMsg());

                    // Only this exact failure message sends the user on to the registration
                    // screen.
                    if ("账号不存在，请先注册".equals(httpLoginBean.getMsg())) {
                        startActivityByRouter("/activity/identifyinfo");
                    }
                }
            }
        });

        //获取验证码返回结果
        mViewModel.getGetCaptchaLiveData().observe(this, new Observer<HttpGetCaptchaBean>() {
            @Override
            public void onChanged(@Nullable HttpGetCaptchaBean httpGetCaptchaBean) {
                // Closed on both outcomes; the countdown starts only on success, so a failed
                // request leaves the button usable.
                dismissNetDialog();
                if (httpGetCaptchaBean.isSuccess()) {
                    MyToastUtils.info("获取验证码成功");
                    mCountDownTimerUtils.start();   // 开始倒计时
                } else {
                    MyToastUtils.info("获取验证码失败：" + httpGetCaptchaBean.getMsg());
                }
            }
        });

        //获取图像验证码
        mViewModel.getHttpPicCaptchaLiveData().observe(this, new Observer<HttpPicCaptchaBean>() {
            @Override
            public void onChanged(@Nullable HttpPicCaptchaBean data) {
                if (data.isSuccess()) {
                    // The result is a base64 image that is decoded to a bitmap.
                    mDataBinding.imgPicCaptcha.setImageBitmap(OtherUtils.base64ToImageView(data.getResult()));
                } else {
                    MyToastUtils.info("获取图形验证码失败");
                }
            }
        });

        //获取AgoraId
        mViewModel.getHttpAgoraIdLiveData().observe(this, new Observer<HttpAgoraIdBean>() {
            @Override
            public void onChanged(@Nullable HttpAgoraIdBean httpAgoraIdBean) {
                if (httpAgoraIdBean.isSuccess()) {
                    // The id is saved before initAgora is called, so it stays stored even if
                    // initialisation fails.
                    SharedPreUtil.getInstance().setAgoraid(httpAgoraIdBean.getData().getAppId());
                    if (((APP) getApplication()).initAgora(httpAgoraIdBean.getData().getAppId())) {
                        dismissNetDialog();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("source", "login");

                        // 在主线程提示登录成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToastUtils.info("登录成功");
                            }
                        });

                        // Account mode passes the account under "account", and phone mode passes
                        // the number under "phoneNum".
                        if (loginType == 1) {
                            mBundle.putString("account", mDataBinding.etAccount.getText().toString());
                        } else {
                            mBundle.putString("phoneNum", mDataBinding.etPhoneNm.getText().toString());
                        }

                        // "0" opens face collection; any other value, null included, opens face
                        // detection.
                        if ("0".equals(mHttpLoginBean.getIs_user_faceset())) {
                            startActivityByRouter("/activity/facecollect", mBundle);
                        } else {
                            startActivityByRouter("/activity/facedetect", mBundle);
                        }

                        // Closes the login screen once the next screen has been started.
                        finish();
                    } else {
                        // When initAgora fails, only the dialog closes, with no message, and the
                        // user stays on this screen.
                        dismissNetDialog();
                    }
                } else {
                    dismissNetDialog();
                    MyToastUtils.info("获取音视频模块初始化ID失败，请稍后重试！原因：" + httpAgoraIdBean.getMsg());
                }
            }
        });

    }

    /**
     * 登录界面刷新
     */
    private void refreshLoginLayout() {
        // The two branches mirror each other and swap the mode-specific views. etPicCaptcha and
        // imgPicCaptcha are not touched in either branch. The switch label names the other mode.
        if (loginType == 1) {
            mDataBinding.etAccount.setVisibility(View.VISIBLE);
            mDataBinding.etPassword.setVisibility(View.VISIBLE);
            mDataBinding.etPhoneNm.setVisibility(View.GONE);
            mDataBinding.etCaptcha.setVisibility(View.GONE);
            mDataBinding.imgPasstype.setVisibility(View.VISIBLE);

            mDataBinding.tvGetCaptcha.setVisibility(View.GONE);
            mDataBinding.tvForgetPsw.setVisibility(View.VISIBLE);

            mDataBinding.tvLogintypeSwitch.setText("验证码登录");
        } else {
            mDataBinding.etAccount.setVisibility(View.GONE);
            mDataBinding.etPassword.setVisibility(View.GONE);
            mDataBinding.etPhoneNm.setVisibility(View.VISIBLE);
            mDataBinding.etCaptcha.setVisibility(View.VISIBLE);
            mDataBinding.imgPasstype.setVisibility(View.GONE);

            mDataBinding.tvGetCaptcha.setVisibility(View.VISIBLE);
            mDataBinding.tvForgetPsw.setVisibility(View.GONE);

            mDataBinding.tvLogintypeSwitch.setText("账号密码登录");
        }
    }

    /**
     * 图形验证码刷新
     */
    private void refreshPicCaptcha() {
        // Uses the current time in milliseconds as the key; the image arrives in the pic-captcha
        // observer.
        mKey = String.valueOf(System.currentTimeMillis());
        mViewModel.getPicCaptcha(mKey);
    }

    /**
     * 忘记密码
     */
    public void fogetPsw(View view) {
        startActivityByRouter("/activity/fogetPsw");
    }

    /**
     * 登录
     */
    public void login(View view) {
        // Account mode requires account, password and image captcha. The checks use the untrimmed
        // text, so input made only of spaces passes here and is sent trimmed.
        if (loginType == 1) {
            if (TextUtils.isEmpty(mDataBinding.etAccount.getText().toString())) {
                MyToastUtils.info("请填写账号");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
                MyToastUtils.info("请填写密码");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etPicCaptcha.getText().toString())) {
                MyToastUtils.info("请填写图形验证码");
                return;
            }
            String psw = mDataBinding.etPassword.getText().toString();
            showNetDialog();
            // Sends the trimmed account, the MD5 of the trimmed password, the raw untrimmed
            // password, the typed captcha and mKey.
            mViewModel.loginUserName(mDataBinding.etAccount.getText().toString().trim(),
                    StringChangeMdFive.stringToMD5(mDataBinding.etPassword.getText().toString().trim()),
                    psw, mDataBinding.etPicCaptcha.getText().toString(), mKey);
        } else {
            // Phone mode checks only the number and the SMS code; the image captcha is neither
            // checked nor sent.
            if (TextUtils.isEmpty(mDataBinding.etPhoneNm.getText().toString())) {
                MyToastUtils.info("请填写手机号");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etCaptcha.getText().toString())) {
                MyToastUtils.info("请填写验证码");
                return;
            }
            showNetDialog();
            mViewModel.loginPhoneNum(mDataBinding.etPhoneNm.getText().toString().trim(),
                    mDataBinding.etCaptcha.getText().toString().trim());
        }
    }

    /**
     * 密码可见
     */
    public void pswVisible(View view) {
        // Toggles between the two input types and swaps the eye icon to match.
        if (mDataBinding.etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            mDataBinding.imgPasstype.setImageResource(R.drawable.icon_close);
            mDataBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mDataBinding.imgPasstype.setImageResource(R.drawable.icon_open);
            mDataBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the text after the input type changes.
        mDataBinding.etPassword.setSelection(mDataBinding.etPassword.getText().toString().length());
    }


    /**
     * 登录方式切换
     */
    public void switchLoginType(View view) {
        // Flips between 1 and 2 and then redraws the layout for the new mode.
        if (loginType == 1) {
            loginType = 2;
            refreshLoginLayout();
        } else {
            loginType = 1;
            refreshLoginLayout();
        }
    }

    /**
     * 获取验证码
     */
    public void getCaptcha(View view) {
        // The number is sent as typed, with no empty check or trimming; the reply goes to the
        // get-captcha observer.
        showNetDialog();
        mViewModel.getCaptcha(mDataBinding.etPhoneNm.getText().toString());
    }

    /**
     * 前往注册界面
     */
    public void goRegister(View view) {
        startActivityByRouter("/activity/identifyinfo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating tvGetCaptcha after the activity is destroyed.
        mCountDownTimerUtils.cancel();
    }
}
