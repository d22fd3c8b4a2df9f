/*
 * Base class for screens. onCreate registers the activity with ViewManager, then calls four hooks
 * in a fixed order: data binding, ViewModel, the rest of the UI, then ViewModel subscriptions.
 * Each hook can therefore rely on what the earlier ones set up. onDestroy closes the loading
 * dialog and undoes the registration. The router helpers open pages by ARouter path. The fragment
 * helpers create fragments by path and add, show or hide them with transactions that commit even
 * after state has been saved.
 */
package com.bratenix.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity 基类：依次初始化数据绑定、ViewModel、界面与订阅，并封装路由跳转、加载框与 Fragment 切换
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mNetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the hooks run, so currentActivity already returns this
        // screen while they execute.
        ViewManager.getInstance().addActivity(this);
        onInitDataBinding();
        onInitViewModel();
        onInit();
        onSubscribeViewModel();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, because a dialog still
        // showing when its activity is destroyed leaks its window.
        dismissNetDialog();
        ViewManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract void onInitDataBinding();

    public abstract void onInitViewModel();

    public abstract void onInit();

    public abstract void onSubscribeViewModel();

    // 应用没有路由拦截器，页面跳转走绿色通道
    public void startActivityByRouter(String path) {
        ARouter.getInstance().build(path).greenChannel().navigation(this);
    }

    public void startActivityByRouter(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).greenChannel().navigation(this);
    }

    public void startActivityForResultByRouter(String path, int requestCode, Bundle bundle) {
        // The result comes back to this activity's onActivityResult with requestCode.
        ARouter.getInstance().build(path).with(bundle).greenChannel().navigation(this, requestCode);
    }

    public Fragment getFragment(String path) {
        // The cast requires the path to be registered to a support-library Fragment.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    public Fragment getFragment(String path, Bundle bundle) {
        return (Fragment) ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public void addFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the change go through after onSaveInstanceState instead of
        // throwing, but the change can be lost if the activity is later restored from saved state.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void showNetDialog() {
        // A finishing activity gets no dialog, so show is never called on a window that is going
        // away.
        if (isFinishing()) {
            return;
        }
        // The dialog is created lazily on first use and reused on later calls. Touching outside it
        // does not close it.
        if (mNetDialog == null) {
            mNetDialog = new ProgressDialog(this);
            mNetDialog.setMessage("加载中...");
            mNetDialog.setCanceledOnTouchOutside(false);
        }
        mNetDialog.show();
    }

    public void dismissNetDialog() {
        // Does nothing when the dialog was never created or is not showing.
        if (mNetDialog != null && mNetDialog.isShowing()) {
            mNetDialog.dismiss();
        }
    }
}
