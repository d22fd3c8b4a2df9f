/*
 * Shows the user's leave messages as a paged list of 10 per page, with pull-to-refresh, load-more
 * and a skeleton placeholder, and opens a detail screen for a tapped item. Requests go through
 * LeaveMsgViewModel.getLeaveMsgList(page, "10") from onRefresh, onLoadMore and onResume. Each
 * reply reaches the observer in onSubscribeViewModel, which reads the shared isRefresh flag, set
 * just before the request, to decide whether to replace or extend list and which XRecyclerView
 * completion to call. Every change the observer makes to list is followed by an adapter notify
 * call.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.coremodel.datamodel.http.entities.HttpLeaveMsgListBean;
import com.bratenix.coremodel.viewmodel.LeaveMsgViewModel;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActLeavMsgListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/activity/zczx/LeaveMsgListActivity")
public class LeaveMsgListActivity extends BaseActivity {

    ActLeavMsgListBinding msgListBinding;
    LeaveMsgViewModel leaveMsgViewModel;
    //骨架样式
    SkeletonScreen skeletonScreen;
    //请求数据列表
    private List<HashMap<String, Object>> list = new ArrayList<>();
    //列表适配器
    private FRecyclerViewAdapter<HashMap<String, Object>> fRecyclerViewAdapter;
    //是否是刷新(否则加载更多)
    boolean isRefresh = true;
    //判断是否是第一次隐藏骨架
    boolean isFirstHideSke = true;

    @Override
    public void onInit() {
        // Reset so that the first reply hides the skeleton shown at the end of this method.
        isFirstHideSke = true;

        fRecyclerViewAdapter = new FRecyclerViewAdapter<HashMap<String, Object>>(msgListBinding.recMsgShow, R.layout.item_leave_back) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, final HashMap<String, Object> model) {
                helper.setText(R.id.txt_item_title, model.get("message").toString());
                // Status is parsed as a Double and then truncated, so "1" and "1.0" both count as
                // replied. Replied items show the update date, and the rest show the creation
                // date.
                if (Double.valueOf(model.get("status").toString()).intValue() == 1) {
                    //已回复
                    helper.setVisibility(R.id.txt_item_hasback, View.VISIBLE);
                    helper.setVisibility(R.id.txt_item_noback, View.GONE);
                    helper.setText(R.id.txt_item_time, model.get("updateDate").toString());
                } else {
                    //未回复
                    helper.setVisibility(R.id.txt_item_noback, View.VISIBLE);
                    helper.setVisibility(R.id.txt_item_hasback, View.GONE);
                    helper.setText(R.id.txt_item_time, model.get("createDate").toString());
                }

                helper.getView(R.id.rel_item_view_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message", model.get("message").toString());
                        bundle.putSerializable("createDate", model.get("createDate").toString());
                        // A missing updateDate or response is sent as "" so the detail screen
                        // always receives strings. Status is sent as an int to match the getInt
                        // call in LeaveMessageBackActivity.
                        bundle.putSerializable("updateDate", model.get("updateDate") == null ? "" : model.get("updateDate").toString());
                        bundle.putSerializable("response", model.get("response") == null ? "" : model.get("response").toString());
                        bundle.putSerializable("status", Double.valueOf(model.get("status").toString()).intValue());

                        startActivityByRouter("/activity/zczx/LeaveMessageBackActivity", bundle);

                    }
                });
            }
        };
        // The adapter renders this list; the observer edits list in place and then notifies the
        // adapter instead of calling setData again.
        fRecyclerViewAdapter.setData(list);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msgListBinding.recMsgShow.setLayoutManager(layoutManager);

        //XRecycleView的初始化
        msgListBinding.recMsgShow.setRefreshProgressStyle(22);
        msgListBinding.recMsgShow.setLoadingMoreProgressStyle(7);
        msgListBinding.recMsgShow.setArrowImageView(R.drawable.iconfont_downgrey);
        //默认头时间不显示
        msgListBinding.recMsgShow.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        msgListBinding.recMsgShow.getFootView().setVisibility(View.GONE);
        msgListBinding.recMsgShow.getDefaultFootView().setLoadingHint("加载中");
        msgListBinding.recMsgShow.getDefaultFootView().setNoMoreHint("已经没有内容啦!");
        msgListBinding.recMsgShow.setLimitNumberToCallLoadMore(2);

        msgListBinding.recMsgShow.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh request is sent after 1000 ms. isRefresh and the no-more state are
                // set inside the delayed run, so they apply to the request that follows them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        msgListBinding.recMsgShow.setNoMore(false);
                        leaveMsgViewModel.getLeaveMsgList(1, "10");
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page number comes from the number of items held: 20 items gives 20/10+1 = 3.
                // Because of integer division, a partial page such as 25 items also gives 3.
                leaveMsgViewModel.getLeaveMsgList(list.size() / 10 + 1, "10");
            }
        });

        // Triggers the onRefresh path above as the first load of the page.
        msgListBinding.recMsgShow.refresh();//首次加载数据

        msgListBinding.titlebar.getRlCreate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityByRouter("/activity/zczx/LeaveMessageActivity");
            }
        });

        //设置骨架
        skeletonScreen = Skeleton.bind(msgListBinding.recMsgShow)
                .adapter(fRecyclerViewAdapter)
                .shimmer(true)                      //是否开启闪光
                .angle(20)                          //shimmer的角度
                .frozen(false)                      //是否冰冻（单一动画效果）
                .duration(1200)                     //时长
                .count(10)                          //显示骨架屏列表的长度
                .load(R.layout.item_skeleton_review)//设置骨架的View
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes it reloads page 1 as a refresh, so a message posted in
        // LeaveMessageActivity appears once that screen finishes.
        isRefresh = true;
        msgListBinding.recMsgShow.setNoMore(false);
        leaveMsgViewModel.getLeaveMsgList(1, "10");
    }

    @Override
    public void onInitViewModel() {
        leaveMsgViewModel = ViewModelProviders.of(this).get(LeaveMsgViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        msgListBinding = DataBindingUtil.setContentView(this, R.layout.act_leav_msg_list);
        msgListBinding.setHandlers(this);
    }

    public void back(View view) {
        finish();
    }

    public void create(View view) {
        startActivityByRouter("/activity/zczx/LeaveMessageActivity");
    }

    @Override
    public void onSubscribeViewModel() {
        leaveMsgViewModel.getLeaveMsgListData().observe(this, new Observer<HttpLeaveMsgListBean>() {
            @Override
            public void onChanged(@Nullable HttpLeaveMsgListBean listBean) {
                if (listBean.getResult() != null) {
                    Log.e("TagSnake", listBean.getResult().getRecords().toString());
                }

                //首次进入页面骨架隐藏
                if (isFirstHideSke) {
                    // The skeleton is hidden on the first reply only; later replies skip this step
                    // because the flag is cleared.
                    skeletonScreen.hide();
                    isFirstHideSke = false;
                }
                //结束刷新
                if (isRefresh) {
                    // The completion call follows isRefresh, so the flag must still hold the value
                    // set for the request that produced this reply.
                    msgListBinding.recMsgShow.refreshComplete();
                } else {
                    msgListBinding.recMsgShow.loadMoreComplete();
                }
                if (listBean.isSuccess() && listBean.getResult() != null) {
                    //没有更多数据
                    if (listBean.getResult().getRecords().size() == 0 || listBean.getResult().getRecords().size() < 10) {
                        // Fewer than 10 records, including none, marks the end of the data, which
                        // stops further load-more calls.
                        msgListBinding.recMsgShow.setNoMore(true);
                    }
                    //数据处理
                    if (isRefresh) {
                        // A refresh replaces the whole list with page 1.
                        list.clear();
                        list.addAll(listBean.getResult().getRecords());
                        fRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        list.addAll(listBean.getResult().getRecords());
                        // The insert position counts header rows. With 10 old items, 10 new ones
                        // and a header count of 1, the range starts at 20 - 10 + 1 = 11 and covers
                        // 10 items.
                        fRecyclerViewAdapter.notifyItemRangeInserted(list.size() - listBean.getResult().getRecords().size() + msgListBinding.recMsgShow.getHeaders_includingRefreshCount(), listBean.getResult().getRecords().size());
                    }

                } else {
                    // On failure or a null result, a refresh empties the list, while a failed
                    // load-more keeps the current items and marks the end.
                    if (isRefresh) {
                        list.clear();
                        fRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        msgListBinding.recMsgShow.setNoMore(true);
                    }
                }
            }
        });
    }
}
