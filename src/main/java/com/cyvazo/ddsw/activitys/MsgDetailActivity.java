/*
 * Shows one message passed in the launch intent as a serializable MessageBean, filling in its
 * title, content and time. It then marks the Realm row with the same msgId as read in an
 * asynchronous transaction.
 */
package com.cyvazo.ddsw.activitys;

import android.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActMsgDetailBinding;

import io.realm.Realm;

@Route(path = "/activity/msgDetail")
public class MsgDetailActivity extends BaseActivity {
    private ActMsgDetailBinding mDataBinding;
    private MessageBean mMessageBean;

    @Override
    public void onInit() {
        // mDataBinding must already be set by onInitDataBinding. publishTime is a string of epoch
        // milliseconds, and Long.valueOf throws NumberFormatException if it is not numeric.
        mMessageBean = (MessageBean) getIntent().getExtras().getSerializable("msgBean");
        mDataBinding.tvContent.setText(mMessageBean.getContent());
        mDataBinding.tvTime.setText(TimeUtils.millis2String(Long.valueOf(mMessageBean.getPublishTime())));
        mDataBinding.tvMsgTitle.setText(mMessageBean.getTitle());

        // mark the message as read
        Realm instance = Realm.getInstance(RealmConstant.getRealmConfig());
        instance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the Realm row found by msgId changes; the copy from the intent stays as it
                // was. A missing row, or one already read, is left alone.
                MessageBean bean = realm.where(MessageBean.class).equalTo("msgId", mMessageBean.getMsgId()).findFirst();
                if (bean != null && !bean.isRead()) {
                    bean.setRead(true);
                }
            }
        });
        instance.close();
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_msg_detail);
    }

    @Override
    public void onSubscribeViewModel() {

    }
}
