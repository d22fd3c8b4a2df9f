/*
 * Shows the enterprise and personal data from an identity check for the user to confirm, then
 * forwards the same data to the account upload screen. The HttpIdentifyInfoBean arrives as the
 * serializable "identifyData" extra and the person's name as a separate "name" extra. next is
 * wired as a click handler through the layout's handlers variable.
 */
package com.cyvazo.ddsw.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.coremodel.datamodel.http.entities.HttpIdentifyInfoBean;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActEnterpriseInfoBinding;

/**
 * 功能描述：企业人员注册时核对其企业信息，下一步上传账户信息
 */
@Route(path = "/activity/enterpriseinfo")
public class EnterpriseInfoActivity extends BaseActivity {
    private ActEnterpriseInfoBinding mDataBinding;
    private HttpIdentifyInfoBean mIdentifyData;

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_enterprise_info);
        // Makes this activity the layout's handlers, so the layout can call next(View) from its
        // click binding.
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInit() {
        // The caller must supply "identifyData" in the extras, because every text below except the
        // name reads from it.
        mIdentifyData = (HttpIdentifyInfoBean) getIntent().getExtras().getSerializable("identifyData");
        mDataBinding.tvNsrsbh.setText(mIdentifyData.getNsrsbh());
        mDataBinding.tvNsrmc.setText(mIdentifyData.getNsrmc());
        mDataBinding.tvDuty.setText(mIdentifyData.getDuty());
        mDataBinding.tvName.setText(getIntent().getExtras().getString("name"));
        mDataBinding.tvSfznum.setText(mIdentifyData.getIdNumber());
        mDataBinding.tvPhone.setText(mIdentifyData.getPersonalPhone());
    }

    @Override
    public void onSubscribeViewModel() {

    }

    public void next(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("identifyData", mIdentifyData);
        // The phone number also travels as its own extra, taken from the same bean.
        bundle.putString("personalPhone", mIdentifyData.getPersonalPhone());
        startActivityByRouter("/activity/uploadaccount", bundle);
    }
}
