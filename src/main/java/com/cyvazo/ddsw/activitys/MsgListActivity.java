/*
 * Container screen that inflates act_msg_list and adds the fragment at route /fragment/msgList
 * into its fl_container. It uses no view model.
 */
package com.cyvazo.ddsw.activitys;

import android.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActMsgListBinding;
import com.cyvazo.ddsw.fragments.CommonMsgFragment;

@Route(path = "/activity/msgList")
public class MsgListActivity extends BaseActivity {
    private CommonMsgFragment mCommonMsgFragment;
    private ActMsgListBinding mActMsgListBinding;

    @Override
    public void onInit() {
        // fl_container comes from the act_msg_list layout, so the content view must be set before
        // the fragment is added.
        mCommonMsgFragment = (CommonMsgFragment)getFragment("/fragment/msgList");
        addFragment(mCommonMsgFragment, R.id.fl_container);
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInitDataBinding() {
        mActMsgListBinding = DataBindingUtil.setContentView(this, R.layout.act_msg_list);
    }

    @Override
    public void onSubscribeViewModel() {

    }
}
