/*
 * Profile fragment that shows the stored user's name and the host's selected enterprise, and turns
 * taps on its entries into navigation, avatar picking, account removal and logout. It uses no view
 * model, so both view model hooks are empty. MainActivity is expected as host throughout:
 * refreshEnterpriseInfo and onEntryClick cast to it, and refreshAvatar lets the host push a new
 * image in.
 */
package com.cyvazo.ddsw.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.databinding.FraPersonBinding;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 我的：头像、当前企业，以及企业管理、文件记录、消息、关于、注销账户、退出登录入口
 */
@Route(path = "/fragment/person")
public class PersonFragment extends BaseFragment {
    /**
     * Null until the view is inflated; refreshAvatar and refreshEnterpriseInfo test it so that
     * earlier calls do nothing.
     */
    private FraPersonBinding mDataBinding;

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_person, container, false);
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInit() {
        mDataBinding.tvName.setText(SharedPreUtil.getInstance().getUser().getName());
        refreshEnterpriseInfo();
    }

    @Override
    public void onSubscribeViewModel() {

    }

    /**
     * 头像上传成功后由 MainActivity 调用
     */
    public void refreshAvatar(String path) {
        if (mDataBinding != null) {
            // Glide is bound to this fragment, so the load is dropped if the fragment's lifecycle
            // ends first.
            Glide.with(this).load(path).into(mDataBinding.ivAvatar);
        }
    }

    public void refreshEnterpriseInfo() {
        if (mDataBinding == null) {
            return;
        }
        String name = ((MainActivity) getActivity()).getIdentifierName();
        // A null or empty enterprise name falls back to the personal-business label.
        mDataBinding.tvEnterprise.setText(TextUtils.isEmpty(name) ? "个人业务" : name);
    }

    public void onEntryClick(View view) {
        MainActivity activity = (MainActivity) getActivity();
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            // 选图结果回到 MainActivity 的 onActivityResult（请求码 100）上传
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .needCrop(false)
                    .needCamera(true)
                    .maxNum(1)
                    .build();
            // The picker allows a single image, offers the camera and skips cropping; 100 is the
            // request code the result handler must match.
            ISNav.getInstance().toListActivity(activity, config, 100);
        } else if (id == R.id.ll_enterprise) {
            Bundle bundle = new Bundle();
            bundle.putString("identifier", activity.getIdentifier());
            activity.startActivityByRouter("/activity/enterpriseManager", bundle);
        } else if (id == R.id.ll_file_history) {
            activity.startActivityByRouter("/activity/filehistory");
        } else if (id == R.id.ll_msg) {
            activity.startActivityByRouter("/activity/msgList");
        } else if (id == R.id.ll_about) {
            activity.startActivityByRouter("/activity/about");
        } else if (id == R.id.ll_zhuxiao) {
            // zhuxiao is handled entirely by the host activity.
            activity.zhuxiao();
        } else if (id == R.id.btn_logout) {
            // Stored user info is cleared before the login screen starts, and finishing the host
            // keeps back navigation from returning to this account's screens.
            SharedPreUtil.getInstance().putUserInfo(null);
            startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
