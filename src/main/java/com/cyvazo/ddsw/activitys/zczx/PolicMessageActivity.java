/*
 * Shows the question and answer of a tapped hot-list item, read from the launch extras, and hands
 * the same pair to ZCZXViewModel.setHotMsg. onInitDataBinding and onInitViewModel must set
 * messageBinding and zczxViewModel before onInit runs.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgBean;
import com.bratenix.coremodel.viewmodel.ZCZXViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActPolicMessageBinding;

/**
 * 展示热门消息点击详细信息
 */
@Route(path = "/activity/zczx/PolicMessageActivity")
public class PolicMessageActivity extends BaseActivity {

    private ActPolicMessageBinding messageBinding;
    private ZCZXViewModel zczxViewModel;
    private String question;
    private String answer;

    @Override
    public void onInit() {
        // The launch intent needs an extras bundle or this line throws. The hot list screen puts
        // both the "question" and the "answer" key into the bundle it sends.
        Bundle bundle = getIntent().getExtras();
        question = bundle.getString("question");
        answer = bundle.getString("answer");

        messageBinding.txtMsgTitle.setText(question);
        messageBinding.txtMsgMsg.setText(answer);

        zczxViewModel.setHotMsg(question,answer);

    }

    @Override
    public void onInitViewModel() {
        zczxViewModel= ViewModelProviders.of(this).get(ZCZXViewModel.class);

    }

    @Override
    public void onInitDataBinding() {
        messageBinding= DataBindingUtil.setContentView(this,R.layout.act_polic_message);
        messageBinding.setHandlers(this);
    }
    /**
     * 返回
     * @param view
     */
    public void back(View view){
        finish();
    }

    @Override
    public void onSubscribeViewModel() {
        // The observer on the leave-message result data is tied to this activity's lifecycle and
        // takes no action on the values it receives.
        zczxViewModel.getLeaveMsgBackData().observe(this, new Observer<HttpLeaveMsgBean>() {
            @Override
            public void onChanged(@Nullable HttpLeaveMsgBean httpLeaveMsgBean) {

            }
        });
    }
}
