/*
 * Lets the user write a leave message, shows a live character count, and submits the text through
 * LeaveMsgViewModel. commit checks the text, opens the network dialog and passes the text to
 * setLeaveMsg. The observer registered in onSubscribeViewModel receives the HttpLeaveMsgBean
 * reply, closes the dialog, and then either finishes the screen or shows the server's message. The
 * binding must exist before onInit and commit run, since both read the edit field through it.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgBean;
import com.bratenix.coremodel.viewmodel.LeaveMsgViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActLeaveMsgBinding;

@Route(path = "/activity/zczx/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {

    /**
     * Current length of the message text; only the text watcher below updates it.
     */
    public int mWordNum = 0;

    ActLeaveMsgBinding messageBinding;
    LeaveMsgViewModel leaveMsgViewModel;

    @Override
    public void onInit() {

        messageBinding.editMsg.addTextChangedListener(new textListener());

    }

    @Override
    public void onInitViewModel() {
        leaveMsgViewModel = ViewModelProviders.of(this).get(LeaveMsgViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        messageBinding = DataBindingUtil.setContentView(this, R.layout.act_leave_msg);
        messageBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {

        leaveMsgViewModel.getLeaveMsgData().observe(this, new Observer<HttpLeaveMsgBean>() {
            @Override
            public void onChanged(@Nullable HttpLeaveMsgBean leaveMsgBean) {
                // The dialog opened in commit is closed before either outcome is handled, so it
                // does not stay up after a reply arrives.
                dismissNetDialog();
                if(leaveMsgBean.isSuccess()){
                    MyToastUtils.info("发布成功", Toast.LENGTH_LONG);
                    // Closing here returns to the list screen, whose onResume requests page 1
                    // again, so the new message shows there.
                    finish();
                }else{
                    MyToastUtils.info("发布失败:" + leaveMsgBean.getMsg(), Toast.LENGTH_LONG);

                }
            }
        });
    }

    public void commit(View view){
        // Only completely empty text is rejected; text made only of spaces passes this check and
        // is submitted.
        if(TextUtils.isEmpty(messageBinding.editMsg.getText().toString())){
            MyToastUtils.info("内容不能为空");
            return;
        }
        showNetDialog();
        leaveMsgViewModel.setLeaveMsg(messageBinding.editMsg.getText().toString());
    }

    public void back(View view) {
        finish();
    }

    private class textListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the length against 200, for example 37 characters gives "37/200";
            // nothing here stops input beyond 200.
            mWordNum = s.length();
            messageBinding.txtNumber.setText(mWordNum + "/200");

        }
    }

}
