/*
 * Captures a face photo, sends it to the server and then leads to the operator screen. onInit
 * opens the camera at once; onActivityResult reads the photo file, Base64-encodes it and calls
 * sendFace, which subclasses override. One observer handles both add and match results. With a
 * login source the flow goes straight on; otherwise it logs in with the phone number and the MD5
 * of the password, restores the account and password, fetches an app ID and passes it to initAgora
 * before moving on. Each failure dismisses the progress dialog and shows a toast.
 */
package com.cyvazo.ddsw.activitys.face;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.APP;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAgoraIdBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.viewmodel.FaceIdentityViewModel;
import com.bratenix.coremodel.viewmodel.LoginViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 人脸采集：注册后或首次登录时拍照上传人脸，成功后进入角色选择；
 * 注册后进入时先用注册的手机号和密码登录。
 */
@Route(path = "/activity/facecollect")
public class FaceLivenessExpActivity extends BaseActivity {
    /**
     * Identifies the camera result in onActivityResult; any other request code is ignored there.
     */
    private final static int CAMERA_REQUEST_CODE = 200;
    protected FaceIdentityViewModel mViewModel;
    private LoginViewModel mLoginViewModel;
    /**
     * Intent extras read throughout the flow: phoneNum, account, password and source.
     */
    protected Bundle mBundle;

    @Override
    public void onInitDataBinding() {
        setContentView(R.layout.act_face);
        findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(FaceIdentityViewModel.class);
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onInit() {
        mBundle = getIntent().getExtras();
        // The camera opens as soon as the screen starts; the button only serves to retake the
        // photo.
        takePhoto();
    }

    @Override
    public void onSubscribeViewModel() {
        // Shared by the add and match results, so a subclass that calls matchFace gets the same
        // success and failure paths.
        Observer<BaseResponseData> faceObserver = new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData data) {
                if (data != null && data.isSuccess()) {
                    onFaceSuccess();
                } else {
                    dismissNetDialog();
                    MyToastUtils.info("人脸识别失败：" + (data == null ? "" : data.getMsg()));
                }
            }
        };
        mViewModel.getAddFaceInfoLiveData().observe(this, faceObserver);
        mViewModel.getMatchFaceInfoLiveData().observe(this, faceObserver);
        mLoginViewModel.getLoginLiveData().observe(this, new Observer<HttpLoginBean>() {
            @Override
            public void onChanged(@Nullable HttpLoginBean httpLoginBean) {
                if (httpLoginBean != null && httpLoginBean.isSuccess()) {
                    // login() 会把手机号和摘要存为账号密码，恢复为注册时填写的账号密码
                    SharedPreUtil.getInstance().putAccount(mBundle.getString("account"));
                    SharedPreUtil.getInstance().putPassword(mBundle.getString("password"));
                    // The app ID is requested only after a successful login.
                    mLoginViewModel.getAgoraId();
                } else {
                    dismissNetDialog();
                    MyToastUtils.info("登录失败:" + (httpLoginBean == null ? "" : httpLoginBean.getMsg()));
                }
            }
        });
        mLoginViewModel.getHttpAgoraIdLiveData().observe(this, new Observer<HttpAgoraIdBean>() {
            @Override
            public void onChanged(@Nullable HttpAgoraIdBean httpAgoraIdBean) {
                // Both conditions must hold, the request succeeding and initAgora accepting the
                // ID. Only then is the ID stored and the operator screen opened.
                if (httpAgoraIdBean.isSuccess() && ((APP) getApplication()).initAgora(httpAgoraIdBean.getData().getAppId())) {
                    SharedPreUtil.getInstance().setAgoraid(httpAgoraIdBean.getData().getAppId());
                    goOperator();
                } else {
                    dismissNetDialog();
                    MyToastUtils.info("获取音视频模块初始化ID失败，请稍后重试！原因：" + httpAgoraIdBean.getMsg());
                }
            }
        });
    }

    private void takePhoto() {
        // Cropping is off, so the full photo is sent.
        ISCameraConfig config = new ISCameraConfig.Builder().needCrop(false).build();
        ISNav.getInstance().toCameraActivity(this, config, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or missing data leaves the screen as it is, and the user can retake
        // with the button.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {
                // The camera screen returns the photo's file path under "result".
                InputStream in = new FileInputStream(data.getExtras().getString("result"));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies the file in 8192-byte chunks until read returns -1 at the end of the
                // file.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                in.close();
                // The progress dialog stays up until a result observer or goOperator dismisses it.
                showNetDialog();
                // NO_WRAP keeps the Base64 text on a single line with no line breaks inside the
                // request value.
                sendFace(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                MyToastUtils.info("读取照片失败");
            }
        }
    }

    /**
     * 采集：addFace 的参数顺序为（手机号，账号）
     */
    protected void sendFace(String base64) {
        mViewModel.addFace(mBundle.getString("phoneNum"), mBundle.getString("account"), base64, getApplicationContext());
    }

    private void onFaceSuccess() {
        // A source of "login" means the user is already logged in. Any other value, including
        // none, takes the registration path, which logs in first.
        if ("login".equals(mBundle.getString("source"))) {
            goOperator();
        } else {
            // Login uses the phone number, not the account, together with the MD5 digest of the
            // typed password.
            mLoginViewModel.login(mBundle.getString("phoneNum"), StringChangeMdFive.stringToMD5(mBundle.getString("password")));
        }
    }

    private void goOperator() {
        dismissNetDialog();
        startActivityByRouter("/activity/operator");
        // finish() takes the capture screen off the back stack, so back does not return to the
        // camera.
        finish();
    }
}
