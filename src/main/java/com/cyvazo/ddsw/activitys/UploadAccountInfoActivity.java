/*
 * Collects an account name, password, phone number and captcha, requests the captcha and uploads
 * the account data through UploadAccountViewModel, then routes to /activity/facecollect. Each
 * request shows the net dialog before calling the view model, and the matching LiveData observer
 * dismisses it when the response arrives. The launching intent's extras supply an optional
 * prefilled phone and, under identifyData, an HttpIdentifyInfoBean whose id number is sent with
 * the upload.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.CountDownTimerUtils;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpIdentifyInfoBean;
import com.bratenix.coremodel.viewmodel.UploadAccountViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActUploadAccountInoBinding;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;

/**
 * 功能描述：上传账户信息
 */
@Route(path = "/activity/uploadaccount")
public class UploadAccountInfoActivity extends BaseActivity {

    private ActUploadAccountInoBinding mDataBinding;

    private CountDownTimerUtils mCountDownTimerUtils;

    private UploadAccountViewModel mViewModel;

    @Override
    public void onInit() {
        // Uses mDataBinding, so onInitDataBinding must already have run. The countdown is built
        // over the captcha text view but is started only after a captcha request succeeds.
        mCountDownTimerUtils = new CountDownTimerUtils(this, mDataBinding.tvGetCaptcha, 30000, 1000);
        // Expects the launching intent to carry extras. When it holds a non-empty personalPhone,
        // that number is filled in and the field is locked, so both the captcha request and the
        // upload use that phone.
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("personalPhone"))) {
            mDataBinding.edtPhoneNum.setText(getIntent().getExtras().getString("personalPhone"));
            mDataBinding.edtPhoneNum.setEnabled(false);
        }
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(UploadAccountViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_upload_account_ino);
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getGetCaptchaLiveData().observe(this, httpGetCaptchaBean -> {
            dismissNetDialog();
            if (httpGetCaptchaBean.isSuccess()) {
                MyToastUtils.info("获取验证码成功");
                mCountDownTimerUtils.start();
            } else {
                MyToastUtils.info("获取验证码失败：" + httpGetCaptchaBean.getMsg());
            }
        });

        mViewModel.getUploadAccountLiveData().observe(this, baseResponseData -> {
            dismissNetDialog();
            // On success, the trimmed account, phone and password are saved through SharedPreUtil
            // and passed in the bundle to /activity/facecollect. The password saved here is the
            // typed text; the server received it only after StringChangeMdFive.stringToMD5.
            if (baseResponseData.isSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putString("account", mDataBinding.edtAccount.getText().toString().trim());
                bundle.putString("phoneNum", mDataBinding.edtPhoneNum.getText().toString().trim());
                bundle.putString("password", mDataBinding.edtPsw.getText().toString().trim());

                SharedPreUtil.getInstance().putAccount(mDataBinding.edtAccount.getText().toString().trim());
                SharedPreUtil.getInstance().putPassword(mDataBinding.edtPsw.getText().toString().trim());
                SharedPreUtil.getInstance().putPhoneNum(mDataBinding.edtPhoneNum.getText().toString().trim());

                startActivityByRouter("/activity/facecollect", bundle);
            } else {
                MyToastUtils.info("上传信息失败：" + baseResponseData.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that the captcha observer may have started.
        mCountDownTimerUtils.cancel();
    }


    public void getCaptcha(View view) {
        // Checks the untrimmed text, so input made only of spaces passes and the trimmed, empty
        // number is what gets sent.
        if (TextUtils.isEmpty(mDataBinding.edtPhoneNum.getText().toString())) {
            MyToastUtils.info("请填写您的手机号码");
            return;
        }
        showNetDialog();
        mViewModel.getCaptcha(mDataBinding.edtPhoneNum.getText().toString().trim());
    }

    public void commit(View view) {
        // Fields are checked in the order account, password, phone, captcha. The first empty one
        // shows its toast and nothing is sent; like getCaptcha, these checks use untrimmed text.
        if (TextUtils.isEmpty(mDataBinding.edtAccount.getText().toString())) {
            MyToastUtils.info("请填写您的用户名");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtPsw.getText().toString())) {
            MyToastUtils.info("请填写您的密码");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtPhoneNum.getText().toString())) {
            MyToastUtils.info("请填写您的手机号码");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtCaptcha.getText().toString())) {
            MyToastUtils.info("请填写验证码");
            return;
        }

        showNetDialog();
        // Sends phone, captcha, account, the password passed through
        // StringChangeMdFive.stringToMD5, and the id number from the identifyData extra. That
        // extra must be an HttpIdentifyInfoBean or the cast fails.
        mViewModel.uploadAccountInfo(mDataBinding.edtPhoneNum.getText().toString().trim(), mDataBinding.edtCaptcha.getText().toString().trim(), mDataBinding.edtAccount.getText().toString().trim(),
                StringChangeMdFive.stringToMD5(mDataBinding.edtPsw.getText().toString().trim()), ((HttpIdentifyInfoBean) getIntent().getExtras().getSerializable("identifyData")).getIdNumber());
    }

}
