/*
 * Hosts a role selection page and an enterprise page as fragments in the fl_root container, and
 * leads on to the main and call-out screens. onInit shows the role page, asks ViewManager to
 * finish every other activity and requests up to 100 of the user's enterprises. The observer set
 * up in onSubscribeViewModel keeps only entries with status "1" and passes their count to the role
 * page. goToEnterprise and goBackBusiness swap the two pages, and the back key either does the
 * same or asks to quit. The identifier, identifier name and duty fields are sent along by
 * goToMailLl and call, so their setters must run first for real values to go out.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.ViewManager;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.bratenix.coremodel.rtm.IMUtils;
import com.bratenix.coremodel.viewmodel.EnterpriseViewModel;
import com.blankj.utilcode.util.EncryptUtils;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActOperatorBinding;
import com.cyvazo.ddsw.fragments.EnterprisePageFragment;
import com.cyvazo.ddsw.fragments.RoleSelectFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

@Route(path = "/activity/operator")
public class OperatorActivity extends BaseActivity {
    private ActOperatorBinding mDataBinding;
    private LinearLayout mLlMain;
    private EnterpriseViewModel mEnterpriseViewModel;
    private RoleSelectFragment mRoleSelectFragment;
    private EnterprisePageFragment mEnterprisePageFragment;
    /**
     * Latest enterprise result from the view model, filtered in place by the observer; it is null
     * until the first result arrives and whenever a result is null.
     */
    private HttpMyEnterpriseBean mHttpMyEnterpriseBean;

    /**
     * Selection values sent as the "identifier", "identifierName" and "duty" extras; they start as
     * empty strings, which is what goes out if no setter has run.
     */
    private String mCurrentIdentifier="";
    private String mCurrentIdentifierName="";
    private String mDuty="";

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_operator);
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onInitViewModel() {
        mEnterpriseViewModel = ViewModelProviders.of(this).get(EnterpriseViewModel.class) ;
    }

    @Override
    public void onSubscribeViewModel() {
        mEnterpriseViewModel.getMyEnterpriseLiveData().observe(this, new Observer<HttpMyEnterpriseBean>() {
            @Override
            public void onChanged(@Nullable HttpMyEnterpriseBean httpMyEnterpriseBean) {
                // Each result ends the loading dialog shown by onInit, whether or not it carries
                // data.
                dismissNetDialog();
                mHttpMyEnterpriseBean = httpMyEnterpriseBean;
                if (mHttpMyEnterpriseBean != null)
                {
                    if (mHttpMyEnterpriseBean.getParam() != null)
                    {
                        // Removes in place every entry whose status is not "1" (ignoring case). i
                        // is stepped back after a removal so the entry that slides into slot i is
                        // also checked. Example: statuses 1, 0, 0, 1 leave two entries.
                        for (int i = 0; i < mHttpMyEnterpriseBean.getParam().size(); i++)
                        {
                            HttpMyEnterpriseBean.ParamBean item =  mHttpMyEnterpriseBean.getParam().get(i);
                            if (!"1".equalsIgnoreCase(item.getStatus()))
                            {
                                mHttpMyEnterpriseBean.getParam().remove(item);
                                i -- ;
                            }
                        }
                        for (HttpMyEnterpriseBean.ParamBean item : mHttpMyEnterpriseBean.getParam())
                        {
                        }
                    }
                }
                if (mHttpMyEnterpriseBean != null)
                {
                    // The count given to the role page is the number of entries left after
                    // filtering, or 0 when the bean or its list is null.
                    int number =0;
                    if (mHttpMyEnterpriseBean.getParam() != null)
                    {
                        number = mHttpMyEnterpriseBean.getParam().size();
                    }
                    mRoleSelectFragment.setnumber(number);
                }
                else
                {
                    mRoleSelectFragment.setnumber(0);
                }
            }
        });
    }
    public void setDuty(String duty)
    {
        mDuty = duty;
    }
    public String getDuty()
    {
        return mDuty;
    }
    @Override
    public void onInit() {
        mDataBinding.llMain.setVisibility(View.GONE);

        showBusinessFragment();
        // The activity is registered with ViewManager before that helper is asked to finish every
        // other activity; onDestroy clears the registration again.
        ViewManager.setOperatorActivity(OperatorActivity.this);
        ViewManager.getInstance().finishAllOtherActivitys(OperatorActivity.this);
        // The dialog stays up until the observer receives the list. The request asks for page 1
        // with 100 entries for the logged-in user's ID number.
        showNetDialog();
        mEnterpriseViewModel.getMyEnterpriseList(1,100, DBRepository.QueryUserLoginData().getIdNumber());

    }
    public void showBusinessFragment()
    {
        mDataBinding.llMain.setVisibility(View.GONE);
        // The role page is created and added only once, with a count of 0 until the list arrives;
        // later calls just show the existing instance.
        if (mRoleSelectFragment == null)
        {
            mRoleSelectFragment = new RoleSelectFragment();
            mRoleSelectFragment.setnumber(0);
            addFragment(mRoleSelectFragment, R.id.fl_root);
        }
        else
        {
            showFragment(mRoleSelectFragment);
        }
    }
    public void showSelectenterpriseFragment()
    {
        mDataBinding.llMain.setVisibility(View.GONE);
        // The enterprise page gets the filtered list only when it is created, so
        // mHttpMyEnterpriseBean must be non-null on the first call. Later calls reuse the same
        // instance and do not pass the list again.
        if (mEnterprisePageFragment == null)
        {
            mEnterprisePageFragment = new EnterprisePageFragment();
            mEnterprisePageFragment.setList(mHttpMyEnterpriseBean.getParam());
            addFragment(mEnterprisePageFragment, R.id.fl_root);
        }
        else
        {
            showFragment(mEnterprisePageFragment);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference registered in onInit so ViewManager no longer holds this destroyed
        // activity.
        ViewManager.setOperatorActivity(null);
    }

    public void goToMailLl()
    {
        // Passes the current selection to the main screen under the same keys that call uses, then
        // closes this screen.
        Bundle bundle = new Bundle();
        bundle.putString("identifier", mCurrentIdentifier);
        bundle.putString("identifierName", mCurrentIdentifierName);
        bundle.putString("duty", mDuty);
        startActivityByRouter("/activity/main",bundle);
        finish();
    }
    public void goToEnterprise()
    {
        hideFragment(mRoleSelectFragment);
        showSelectenterpriseFragment();
    }
    public void goBackBusiness()
    {
        hideFragment(mEnterprisePageFragment);
        showBusinessFragment();
    }
    public void setCurrentIdentifier(String identifier)
    {
        mCurrentIdentifier = identifier;
    }
    public void setCurrentIdentifierName(String identifierName)
    {
        mCurrentIdentifierName = identifierName;
    }
    public void call(View view)
    {
        // Logs in to the real-time messaging service, using the MD5 hex string of the stored
        // user's ID number as the account. The dialog stays up until a callback ends it. Success
        // opens the call-out screen with the current selection without closing this one.
        showNetDialog();
        IMUtils.getInstance(getApplicationContext()).login(EncryptUtils.encryptMD5ToString(SharedPreUtil.getInstance().getUser().getIdNumber()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissNetDialog();
                Bundle bundle = new Bundle();
                bundle.putString("identifier", mCurrentIdentifier);
                bundle.putString("identifierName", mCurrentIdentifierName);
                bundle.putString("duty", mDuty);
                startActivityByRouter("/activity/callout", bundle);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (errorInfo.getErrorCode() == 8 ) //IM已经登录，需要先退出登录
                {
                    // Logs out first. The retry runs from the logout callback, and a failed logout
                    // only ends the dialog.
                    IMUtils.getInstance(getApplicationContext()).logout(new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Retries the whole login after logging out, on the UI thread, since
                            // call() shows a dialog. The view argument is never read, so null is
                            // accepted.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissNetDialog();
                                    call(null);
                                }
                            });
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            dismissNetDialog();
                        }
                    });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToastUtils.info("IM登录失败,请稍后重试");
                        }
                    });
                }
                else
                {
                    // Any other error code ends the dialog and shows the service's description and
                    // code. The toast goes through runOnUiThread so it runs on the UI thread
                    // whatever thread delivers the callback.
                    dismissNetDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToastUtils.info("IM登录失败:" + errorInfo.getErrorDescription() + "  " + errorInfo.getErrorCode());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The quit prompt appears only when llMain is hidden and the enterprise page was never
        // created or is hidden, that is, while the role page is showing. Otherwise back returns to
        // the role page instead of leaving.
        if ((mDataBinding.llMain.getVisibility() != View.VISIBLE) && (mEnterprisePageFragment==null || mEnterprisePageFragment.isHidden())){
            new QMUIDialog.MessageDialogBuilder(OperatorActivity.this)
                    .setTitle("提示").setMessage("是否退出应用？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Confirming closes only this activity; cancelling leaves the screen
                            // as it was.
                            finish();
                        }
                    })
                    .create(R.style.QMUI_Dialog).show();
        }else {
            goBackBusiness();
        }
    }
}
