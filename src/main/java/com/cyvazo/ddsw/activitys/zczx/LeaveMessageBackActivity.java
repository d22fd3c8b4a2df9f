/*
 * Shows one leave message and, when there is one, its reply, using only the values passed in the
 * starting Intent's extras: message, createDate, updateDate, response and status. No view model is
 * used, so both view-model hooks are empty.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActLeaveMsgBackBinding;

@Route(path = "/activity/zczx/LeaveMessageBackActivity")
public class LeaveMessageBackActivity extends BaseActivity {

    ActLeaveMsgBackBinding msgBackBinding;
    private  String message;
    private  String createDate;
    private  String updateDate;
    private  String response;
    private  int status ;

    @Override
    public void onInit() {
        // All five extras are read without a check, so the Intent must carry an extras Bundle;
        // LeaveMsgListActivity supplies every key and sends "" for a missing updateDate or
        // response.
        message = getIntent().getExtras().getString("message");
        createDate = getIntent().getExtras().getString("createDate");
        updateDate = getIntent().getExtras().getString("updateDate");
        response = getIntent().getExtras().getString("response");
        status =  getIntent().getExtras().getInt("status");
        msgBackBinding.txtMsgTitle.setText(message);
              // Status 1 means replied: the reply block becomes visible with the update time and
              // response text. Any other status shows the not-replied label and the creation time,
              // and leaves relMsgBack as the layout sets it.
              if (status == 1) {
                //已回复
            msgBackBinding.txtMsgHasback.setVisibility(View.VISIBLE);
            msgBackBinding.txtMsgNoback.setVisibility(View.GONE);
            msgBackBinding.relMsgBack.setVisibility(View.VISIBLE);
            msgBackBinding.txtMsgTime.setText(updateDate);
            msgBackBinding.txtMsgMsg.setText(response);

        } else {
                    //未回复
            msgBackBinding.txtMsgHasback.setVisibility(View.GONE);
            msgBackBinding.txtMsgNoback.setVisibility(View.VISIBLE);
            msgBackBinding.txtMsgTime.setText(createDate);
        }
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInitDataBinding() {
        msgBackBinding = DataBindingUtil.setContentView(this,R.layout.act_leave_msg_back);
        msgBackBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {

    }


    public void back(View view) {
        finish();
    }

}
