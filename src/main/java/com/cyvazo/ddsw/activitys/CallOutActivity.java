/*
 * Queue screen for a video call. onInit reads the user's ID number and the identifier and call
 * type extras, registers on RxBus2 and asks the view model to apply for a call. A failed apply
 * shows a toast and closes the screen. A reply with a seat number goes straight to the video
 * screen; otherwise the queue count is shown and the screen waits for seat messages posted by
 * IMUtils. Hanging up, including by back press, calls queueHangUp and closes once its result
 * arrives.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpApplyVideoCallBean;
import com.bratenix.coremodel.event.CommonImEvent;
import com.bratenix.coremodel.viewmodel.CallVideoViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActCallOutBinding;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;

/**
 * 排队页：申请视频通话，有坐席接入后进入视频页。
 * 坐席消息：1 接入(seatNumber)，2 未接听(换坐席)，3 刷新会话(回报在线)，4 转移会话(seatNumber 为原坐席)。
 */
@Route(path = "/activity/callout")
public class CallOutActivity extends BaseActivity {
    private ActCallOutBinding mDataBinding;
    private CallVideoViewModel mViewModel;
    /**
     * Stays null until a successful apply reply; seat messages are ignored until then because they
     * need its record code.
     */
    private HttpApplyVideoCallBean mApplyCallInfo;
    private String mIdNumber;
    private String mIdentifier;
    private String mCallType;

    /**
     * Relies on mDataBinding and mViewModel already being set by onInitDataBinding and
     * onInitViewModel.
     */
    @Override
    public void onInit() {
        mIdNumber = SharedPreUtil.getInstance().getUser().getIdNumber();
        mIdentifier = getIntent().getStringExtra("identifier");
        mCallType = getIntent().getStringExtra("callType");
        mDataBinding.btnHangUp.setOnClickListener(v -> hangUp());
        // Registration here and unregistration in onDestroy limit seat messages to this screen's
        // lifetime.
        RxBus2.getInstance().register(this);
        mViewModel.applyVideoCall(mIdNumber, mIdentifier, mCallType);
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(CallVideoViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_call_out);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getApplyVideoCallLiveData().observe(this, bean -> {
            if (bean == null || !bean.isSuccess()) {
                MyToastUtils.info("呼叫失败：" + (bean == null ? "" : bean.getMsg()));
                finish();
                return;
            }
            mApplyCallInfo = bean;
            // An assigned seat skips queueing. A reply with seatNumber set jumps to video; an
            // empty one shows the queue count instead.
            if (!TextUtils.isEmpty(bean.getSeatNumber())) {
                goVideo(bean.getSeatNumber());
            } else {
                mDataBinding.tvQueue.setText("正在排队，排队人数：" + bean.getQueueNum());
            }
        });
        // Any hang-up result, success or not, closes the screen, because the data itself is not
        // inspected.
        mViewModel.getHangUpLiveData().observe(this, data -> {
            dismissNetDialog();
            finish();
        });
    }

    @Subscribe
    public void onImEvent(CommonImEvent event) {
        // Events that come before the apply reply, or while the screen is finishing, are dropped.
        // This also stops a second goVideo after the first one has called finish.
        if (mApplyCallInfo == null || isFinishing()) return;
        if ("1".equals(event.getMsgType())) {
            goVideo(event.getSeatNumber());
        } else if ("2".equals(event.getMsgType())) {
            // Type 2 (not answered) asks for another seat under the same record code.
            mViewModel.getOtherSeat(mIdNumber, mIdentifier, mCallType, mApplyCallInfo.getRecordCode());
        } else if ("3".equals(event.getMsgType())) {
            mViewModel.clientOnline(mIdNumber, mIdentifier, mApplyCallInfo.getRecordCode());
        } else if ("4".equals(event.getMsgType())) {
            // For type 4 the event's seat number is the original seat, and it is passed along with
            // the record code.
            mViewModel.transferHanup(mIdNumber, mIdentifier, mApplyCallInfo.getRecordCode(), event.getSeatNumber());
        }
    }

    private void goVideo(String seatNumber) {
        Bundle bundle = new Bundle();
        // The video screen gets the full apply info plus the channel, the record code, the
        // identifier and the chosen seat under siteNum.
        bundle.putSerializable("applyCallInfo", mApplyCallInfo);
        bundle.putString("channelId", mApplyCallInfo.getChannelID());
        bundle.putString("siteNum", seatNumber);
        bundle.putString("recordCode", mApplyCallInfo.getRecordCode());
        bundle.putString("identifier", mIdentifier);
        startActivityByRouter("/activity/video", bundle);
        // Closing here keeps the queue screen out of the back stack behind the video screen.
        finish();
    }

    private void hangUp() {
        showNetDialog();
        mViewModel.queueHangUp(mIdNumber, mIdentifier);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen. It sends the same hang-up request and waits for
        // its result, which then closes it.
        hangUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus2.getInstance().unRegister(this);
    }
}
