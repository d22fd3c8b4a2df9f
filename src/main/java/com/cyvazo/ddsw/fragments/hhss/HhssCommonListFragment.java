/*
 * Shows a paged, pull-to-refresh list of documents of one file type, fetched either as a plain
 * list or as a search. onInit builds the adapter over mNewsList, configures the XRecyclerView and
 * starts a refresh; a skeleton placeholder covers the list until the first reply. Refresh asks the
 * HhssViewModel for page 1, and load-more derives the next page from the list size. The LiveData
 * observer then replaces or appends rows according to isRefresh. The arguments isSearch, fileType,
 * taxType and typeName steer the requests and the detail screen, and onInit needs mDataBinging set
 * by onInitDataBinding first.
 */
package com.cyvazo.ddsw.fragments.hhss;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FOnRVItemClickListener;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssListBean;
import com.bratenix.coremodel.viewmodel.HhssViewModel;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.FraHhssCommonListBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fragment/hhssCommonList")
public class HhssCommonListFragment extends BaseFragment {
    private FraHhssCommonListBinding mDataBinging;
    private HhssViewModel mViewModel;
    /**
     * The same list is handed to the adapter through setData, so the observer mutates it in place
     * and then notifies the adapter.
     */
    private List<HttpHhssListBean.ListBean> mNewsList = new ArrayList<>();
    private FRecyclerViewAdapter<HttpHhssListBean.ListBean> mAdapter;
    /**
     * Page size. A reply shorter than this is the last page.
     */
    final int itemLimit = 10;
    /**
     * Set by the refresh and load-more callbacks and read by the observer: true means the reply is
     * page 1 and replaces the list, false means it is appended.
     */
    boolean isRefresh = true;
    /**
     * Guards the skeleton so it is hidden only on the first reply, whatever that reply contains.
     */
    boolean isFirstHideSke = true;
    SkeletonScreen skeletonScreen;
    /**
     * Search term sent with hhssSearch and highlighted in titles; it is used only when isSearch is
     * true.
     */
    private String mSearchContent = "";
    private boolean isSearch = false;

    @Override
    public void onInit() {
        isFirstHideSke = true;
        isSearch = getArguments().getBoolean("isSearch", false);
        //适配器绑定
        mAdapter = new FRecyclerViewAdapter<HttpHhssListBean.ListBean>(mDataBinging.rcyNews, R.layout.item_hhss) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, HttpHhssListBean.ListBean listBean) {
                // A fresh one-term list is built for each row, because addChild removes unmatched
                // terms from its list. For example, the title "tax form tax" with the term "tax"
                // becomes "<font color='#FF0000'>tax</font> form <font
                // color='#FF0000'>tax</font>", rendered by Html.fromHtml.
                if (isSearch && !TextUtils.isEmpty(mSearchContent)) {
                    List<String> search = new ArrayList<>();
                    search.add(mSearchContent);
                    StringBuffer sb = new StringBuffer("");
                    helper.setText(R.id.tv_title, Html.fromHtml(addChild(listBean.getDocumentName(), search, sb).toString()));
                } else {
                    helper.setText(R.id.tv_title, listBean.getDocumentName());
                }

                helper.setText(R.id.tv_time, listBean.getDocumentNumber());
                helper.setText(R.id.tv_status, listBean.getStatus());
            }
        };
        mAdapter.setData(mNewsList);

        mAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // The id comes from position - 1, so the position reported here is one ahead of
                // the index in the data list.
                bundle.putString("id", "" + mAdapter.getData().get(position - 1).getId());
                bundle.putString("typeName", getArguments().getString("typeName"));

                ((BaseActivity) getActivity()).startActivityByRouter("/activity/hhssDetail", bundle);

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinging.rcyNews.setLayoutManager(layoutManager);
        mDataBinging.rcyNews.setRefreshProgressStyle(22);
        mDataBinging.rcyNews.setLoadingMoreProgressStyle(7);
        mDataBinging.rcyNews.setArrowImageView(R.drawable.iconfont_downgrey);

        mDataBinging.rcyNews.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置底部加载提示
        mDataBinging.rcyNews.getFootView().setVisibility(View.GONE);
        mDataBinging.rcyNews.getDefaultFootView().setLoadingHint("加载中");
        mDataBinging.rcyNews.getDefaultFootView().setNoMoreHint("已经没有内容啦!");
        //设置加载更多监听
        mDataBinging.rcyNews.setLimitNumberToCallLoadMore(2);
        mDataBinging.rcyNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request is sent 1000 ms after the pull. By then the skeleton created at the
                // end of onInit exists for the observer to hide.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isRefresh = true;
                        // Reopens paging, because an earlier short page may have set no-more.
                        mDataBinging.rcyNews.setNoMore(false);
                        if (isSearch) {
                            mViewModel.hhssSearch(1, itemLimit, getArguments().getString("fileType"), mSearchContent);
                        } else {
                            mViewModel.hhssList(1, itemLimit, getArguments().getString("fileType"), getArguments().getString("taxType"));
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (isSearch) {
                    // The page number follows from rows already held: with 20 rows and itemLimit
                    // 10, this asks for page 20/10+1 = 3.
                    mViewModel.hhssSearch(mNewsList.size() / itemLimit + 1, itemLimit, getArguments().getString("fileType"), mSearchContent);
                } else {
                    mViewModel.hhssList(mNewsList.size() / itemLimit + 1, itemLimit, getArguments().getString("fileType"), getArguments().getString("taxType"));
                }

            }
        });
        // Triggers onRefresh as if the user had pulled, so the first page loads through the same
        // path as later refreshes.
        mDataBinging.rcyNews.refresh();
        // show
        skeletonScreen = Skeleton.bind(mDataBinging.rcyNews)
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
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinging = DataBindingUtil.inflate(inflater, R.layout.fra_hhss_common_list, container, false);
        return mDataBinging.getRoot();
    }

    @Override
    public void onInitViewModel() {
        //使用ViewModelProviders指定ViewModel的
        //传入this以作用域绑定到当前页面
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getHhssListLiveData().observe(this, new Observer<HttpHhssListBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssListBean httpHhssListBeans) {
                // The skeleton is dropped on the first reply even when it is null or failed, so
                // the placeholder never stays up after a response.
                if (isFirstHideSke == true) {
                    skeletonScreen.hide();
                    isFirstHideSke = false;
                }
                // The matching spinner is finished before the null check, so a null reply still
                // stops the animation.
                if (isRefresh) {
                    mDataBinging.rcyNews.refreshComplete();
                } else {
                    mDataBinging.rcyNews.loadMoreComplete();
                }
                // A null reply only shows a toast and leaves the rows as they were.
                if (httpHhssListBeans == null) {
                    MyToastUtils.info("获取数据出错");
                    return;
                }

                if (httpHhssListBeans.isSuccess() && httpHhssListBeans.getList() != null) {
                    if (httpHhssListBeans.getList().size() == 0) {
                        mDataBinging.rcyNews.setNoMore(true);
                    }
                    // A short page marks the end: a reply of 7 rows with itemLimit 10 stops
                    // further load-more. The empty-list check above is a special case of this one.
                    if (httpHhssListBeans.getList().size() < itemLimit) {
                        mDataBinging.rcyNews.setNoMore(true);
                    }

                    if (isRefresh) {
                        mNewsList.clear();
                        mNewsList.addAll(httpHhssListBeans.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mNewsList.addAll(httpHhssListBeans.getList());
                        //更新数据
                        int curPos = mNewsList.size() - httpHhssListBeans.getList().size() + mDataBinging.rcyNews.getHeaders_includingRefreshCount();
                        mAdapter.notifyItemRangeInserted(curPos, httpHhssListBeans.getList().size());
                    }
                } else {
                    // On failure, a refresh empties the list, while a failed load-more keeps the
                    // rows and stops paging.
                    if (isRefresh) {
                        mNewsList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinging.rcyNews.setNoMore(true);
                    }
                }
            }
        });
    }

    /**
     * 设置搜索的数据。然后点击刷新，进行搜索刷新
     */
    public void setSearchContent(String searchContent) {
        // The term is used by the next refresh. If the binding does not exist yet, onInit's own
        // refresh picks it up later.
        this.mSearchContent = searchContent;
        // A page the pager has not made yet searches for mSearchContent when its onInit refreshes.
        if (mDataBinging != null) {
            mDataBinging.rcyNews.refresh();
        }
    }

    /**
     * Builds HTML into sb by wrapping the earliest match of any term in red and recursing on the
     * rest of the string. It removes terms not found in data from lstSearch, so deeper calls skip
     * them. Terms must be non-empty: an empty term matches at index 0 with length 0, and the
     * remaining string would never shrink.
     */
    public static StringBuffer addChild(String data, List<String> lstSearch, StringBuffer sb) {

        int min = data.length();// 原始字符串长度
        String temp = "";
        // Iterates backwards so remove(i) does not shift entries not yet visited.
        for (int i = lstSearch.size() - 1; i >= 0; i--) {
            String s = lstSearch.get(i);
            int index = data.indexOf(s);
            if (index == -1) {
                // 不包含，则移除，不需要在子集中查找
                lstSearch.remove(i);
            } else {
                // Strict less-than keeps the first term found at an index. Because of the backward
                // loop, this is the one later in the list when two terms start at the same place.
                if (index < min) {
                    // 包含，记录最小位置
                    min = index;
                    temp = s;
                }
            }
        }
        // min still equal to the length means no term matched, so the remaining text is appended
        // unmarked and the recursion ends.
        if (min == data.length()) {
            sb.append(data);
        } else {
            // 分割字符串
            sb.append(data.substring(0, min));
            sb.append("<font color='#FF0000'>" + data.substring(min, min + temp.length()) + "</font>");
            addChild(data.substring(min + temp.length(), data.length()), lstSearch, sb);
        }

        return sb;
    }
}
