/*
 * Shows a paged message list with pull-to-refresh and load-more. onInit builds the row adapter,
 * wires the XRecyclerView listeners, starts the first refresh and lays a skeleton over the list.
 * Each listener asks MsgViewModel for a page of itemLimit rows. The LiveData observer in
 * onSubscribeViewModel merges the page into mMessageBeanList and uses isRefresh to decide between
 * replace and append and which spinner to stop. An RxBus2 subscription, held between onInit and
 * onDestroyView, reloads the list whenever a MessageReachEvent arrives.
 */
package com.cyvazo.ddsw.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;
import com.bratenix.coremodel.event.MessageReachEvent;
import com.bratenix.coremodel.viewmodel.MsgViewModel;
import com.blankj.utilcode.util.TimeUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.FraCommonMsgBinding;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fragment/msgList")
public class CommonMsgFragment extends BaseFragment {

    /**
     * Set by onInitDataBinding. onInit and the observer both read it, so onInitDataBinding must
     * run before them.
     */
    private FraCommonMsgBinding mDataBinding;

    private MsgViewModel mViewModel;

    private FRecyclerViewAdapter<MessageBean> mAdapter;


    /**
     * The list the adapter shows. The observer replaces or extends it, and load-more uses its size
     * as the next offset.
     */
    private List<MessageBean> mMessageBeanList = new ArrayList<>();


    /**
     * Page size for every query; a page shorter than this marks the end of the data.
     */
    final int itemLimit = 10;

    /**
     * Tells the observer whether the pending result answers a refresh or a load-more. Each
     * listener sets it just before it queries.
     */
    boolean isRefresh = true;
    /**
     * Makes the observer hide the skeleton on the first result only.
     */
    boolean isFirstHideSke = true;
    SkeletonScreen skeletonScreen;

    @Override
    public void onInit() {
        // Paired with the unRegister in onDestroyView, so onMessageReachEvent only fires between
        // the two.
        RxBus2.getInstance().register(this);
        mAdapter = new FRecyclerViewAdapter<MessageBean>(mDataBinding.rcyMsg, R.layout.item_msg) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, MessageBean model) {
                helper.setText(R.id.tv_title, model.getTitle());
                helper.setText(R.id.tv_content, model.getContent());

                try {
                    // Rows are recycled, so the time view is made visible again first. publishTime
                    // is parsed as epoch milliseconds; when parsing throws, for example on a null
                    // or non-numeric value, the view is hidden instead.
                    helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_time, "· " + TimeUtils.millis2String(Long.valueOf(model.getPublishTime())) + " ·");
                } catch (Exception e) {
                    helper.getView(R.id.tv_time).setVisibility(View.GONE);
                }

                //右上角，消息类型显示
                if ("1".equals(model.getMsgType())) {
                    helper.setImageResource(R.id.iv_conner, R.drawable.msg_tax_mark);
                } else if ("2".equals(model.getMsgType())) {
                    helper.setImageResource(R.id.iv_conner, R.drawable.msg_service_mark);
                } else if ("3".equals(model.getMsgType())) {
                    helper.setImageResource(R.id.iv_conner, R.drawable.msg_hol_mark);
                } else {
                    // Resource 0 clears the corner image, so a recycled row does not keep another
                    // row's mark.
                    helper.setImageResource(R.id.iv_conner, 0);
                }
            }
        };

        mAdapter.setData(mMessageBeanList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rcyMsg.setLayoutManager(manager);


        mDataBinding.rcyMsg.setRefreshProgressStyle(22);
        mDataBinding.rcyMsg.setLoadingMoreProgressStyle(7);

        mDataBinding.rcyMsg.setArrowImageView(R.drawable.iconfont_downgrey);

        mDataBinding.rcyMsg.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);

        mDataBinding.rcyMsg.getFootView().setVisibility(View.GONE);

        mDataBinding.rcyMsg.getDefaultFootView().setLoadingHint("\u52A0\u8F7D\u4E2D");//加载中
        mDataBinding.rcyMsg.getDefaultFootView().setNoMoreHint("\u5DF2\u7ECF\u6CA1\u6709\u5185\u5BB9\u5566!");//没有更多数据
        mDataBinding.rcyMsg.setLimitNumberToCallLoadMore(2);
        mDataBinding.rcyMsg.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs a second later. isRefresh and noMore are reset inside the
                // runnable, at the moment the query is made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        // Clears an earlier end-of-data state so that load-more works again after
                        // a reload.
                        mDataBinding.rcyMsg.setNoMore(false);
                        // A refresh always restarts from offset 0.
                        mViewModel.queryMessage(0, itemLimit);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The offset is the number of rows already held; with 20 rows this calls
                // queryMessage(20, 10).
                mViewModel.queryMessage(mMessageBeanList.size(), itemLimit);
            }
        });

        mDataBinding.rcyMsg.refresh();

        // The skeleton covers the list until the first result arrives, and the observer hides it
        // then.
        skeletonScreen = Skeleton.bind(mDataBinding.rcyMsg)
                .adapter(mAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(R.layout.item_skeleton_review)
                .show();

    }


    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(MsgViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_common_msg, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getMessageLiveData().observe(this, messageBeans -> {

            if (isFirstHideSke) {
                skeletonScreen.hide();
                isFirstHideSke = false;
            }

            // The spinner that matches isRefresh is stopped before any check, so a null or empty
            // result still ends the loading indicator.
            if (isRefresh) {
                mDataBinding.rcyMsg.refreshComplete();
            } else {
                mDataBinding.rcyMsg.loadMoreComplete();
            }

            // A null value counts as a failed load: a toast is shown and the list keeps its rows.
            if (messageBeans == null) {

                MyToastUtils.info("\u83B7\u53D6\u6570\u636E\u51FA\u9519");
                return;
            }

            // An empty refresh empties the list; on an empty page the list stays as it is. Either
            // way load-more is switched off.
            if (messageBeans.size() == 0) {
                if (isRefresh) {
                    mMessageBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                MyToastUtils.info("\u6CA1\u6709\u5185\u5BB9\u5566\uFF01");
                mDataBinding.rcyMsg.setNoMore(true);
                return;
            }

            // A short page, for example 7 rows against a limit of 10, means no more pages, so
            // load-more is turned off.
            if (messageBeans.size() < itemLimit) {
                mDataBinding.rcyMsg.setNoMore(true);
            }

            if (isRefresh) {
                mMessageBeanList.clear();
                mMessageBeanList.addAll(messageBeans);
                mAdapter.notifyDataSetChanged();
            } else {
                // With 20 rows held and 10 added, the size is 30 and the insert starts at 30 - 10
                // = 20, plus the header rows.
                mMessageBeanList.addAll(messageBeans);
                // The insert starts after the old rows and the list's header rows.
                mAdapter.notifyItemRangeInserted(mMessageBeanList.size() - messageBeans.size()
                        + mDataBinding.rcyMsg.getHeaders_includingRefreshCount(), messageBeans.size());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus2.getInstance().unRegister(this);
    }

    @Subscribe
    public void onMessageReachEvent(MessageReachEvent event) {
        // Reloads from the first page. The null check ignores events that arrive before the view
        // is inflated.
        if (mDataBinding != null)
            mDataBinding.rcyMsg.refresh();
    }
}
