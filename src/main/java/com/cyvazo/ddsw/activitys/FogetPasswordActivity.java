/*
 * Resets a forgotten password from a phone number, an SMS verification code and a new password
 * typed twice. The layout's handlers getCaptcha and commit check the fields, show the network
 * dialog and start a LoginViewModel request. Two LiveData observers then close the dialog and act
 * on the result. A successful code request starts a countdown on the get-code view, and a
 * successful reset closes the activity.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.CountDownTimerUtils;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.viewmodel.LoginViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActFogetPasswordBinding;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;

@Route(path = "/activity/fogetPsw")
public class FogetPasswordActivity extends BaseActivity {

    private LoginViewModel mViewModel;
    private ActFogetPasswordBinding mDataBinding;
    /**
     * Built in onInit over mDataBinding.tvGetCaptcha, so it needs onInitDataBinding to have run
     * first; it runs 30000 ms in total with 1000 ms ticks.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void onInit() {
        mCountDownTimerUtils = new CountDownTimerUtils(this, mDataBinding.tvGetCaptcha, 30000, 1000);
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_foget_password);
        // Passes this activity to the layout as its handlers object, which is where getCaptcha and
        // commit live.
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getGetCaptchaLiveData().observe(this, httpGetCaptchaBean -> {
            // Closes the dialog opened by getCaptcha whether the request succeeded or failed.
            dismissNetDialog();
            if (httpGetCaptchaBean.isSuccess()) {
                MyToastUtils.info("获取验证码成功");
                // The countdown starts only after a successful response; on failure the view is
                // left as it was and the server's message is shown.
                mCountDownTimerUtils.start();
            } else {
                MyToastUtils.info("获取验证码失败：" + httpGetCaptchaBean.getMsg());
            }
        });
        mViewModel.getFogetPasswordLiveData().observe(this, baseResponseData -> {
            dismissNetDialog();
            if (baseResponseData.isSuccess()) {
                MyToastUtils.info("重置密码成功");
                finish();
            } else {
                MyToastUtils.info("重置密码失败：" + baseResponseData.getMsg());
            }
        });
    }

    public void getCaptcha(View view) {
        // Only emptiness is checked here; no format check is applied to the number.
        if (TextUtils.isEmpty(mDataBinding.edtPhoneNum.getText().toString())) {
            MyToastUtils.info("请填写您的手机号码");
            return;
        }
        showNetDialog();
        mViewModel.getCaptcha(mDataBinding.edtPhoneNum.getText().toString());
    }

    public void commit(View view) {
        if (TextUtils.isEmpty(mDataBinding.edtPhoneNum.getText().toString())) {
            MyToastUtils.info("请填写您的手机号");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtCaptcha.getText().toString())) {
            MyToastUtils.info("请填写您的验证码");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtPsw.getText().toString())) {
            MyToastUtils.info("请填写您的新密码");
            return;
        }
        // This runs after the empty check on the new password, so an empty confirm field fails
        // here with the mismatch message.
        if (!mDataBinding.edtPsw.getText().toString().equals(mDataBinding.edtPswConfirm.getText().toString())) {
            MyToastUtils.info("请保证两次输入的密码一致");
            return;
        }
        showNetDialog();
        // The new password goes through StringChangeMdFive.stringToMD5 before reaching the view
        // model, while the phone number and code are sent as typed, untrimmed.
        mViewModel.fogetPassword(mDataBinding.edtPhoneNum.getText().toString(), mDataBinding.edtCaptcha.getText().toString(), StringChangeMdFive.stringToMD5(mDataBinding.edtPsw.getText().toString()));
    }


}
