/*
 * Screen that shows the version name of its own package in one text view, read from the package
 * manager when it starts.
 */
package com.cyvazo.ddsw.activitys;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActAboutBinding;

/**
 * 关于我们：显示应用名称与当前版本
 */
@Route(path = "/activity/about")
public class AboutActivity extends BaseActivity {
    private ActAboutBinding mDataBinding;

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_about);
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInit() {
        try {
            // If the lookup throws NameNotFoundException, the stack trace is printed and the text
            // keeps whatever value the layout gave it.
            mDataBinding.tvVersion.setText("当前版本：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribeViewModel() {

    }
}
