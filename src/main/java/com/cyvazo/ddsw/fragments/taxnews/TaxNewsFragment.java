/*
 * Shows a paged, pull-to-refresh list of tax news, optionally filtered by a search keyword, with
 * an auto-playing banner header whenever a response carries labels. Pull-to-refresh and load-more
 * set isRefresh and then ask the view model for a page. A single LiveData observer then replaces
 * or appends to mTaxNewsList and notifies the adapter, using isRefresh to choose. The adapter
 * holds this same list object and also reads the search fields and calls createVideoThumbnail. A
 * skeleton placeholder covers the list until the first response arrives.
 */
package com.cyvazo.ddsw.fragments.taxnews;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FOnRVItemClickListener;
import com.bratenix.common.recyclerview.FRecyclerMultiViewAdapter;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.common.util.Utils;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bratenix.coremodel.viewmodel.TaxNewsViewModel;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.FraTaxNewsBinding;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.CircleIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/fragment/taxnewsHomeList")
public class TaxNewsFragment extends BaseFragment {

    private TaxNewsViewModel mViewModel;
    FraTaxNewsBinding mDataBinding;
    /**
     * Changed in place with clear and addAll and never reassigned; the adapter and the click
     * handler index into it by position.
     */
    List<HttpTaxnewsListBean.ListBean> mTaxNewsList = new ArrayList<>();
    List<HttpTaxnewsListBean.LabelListBean> mBannerList = new ArrayList<>();
    FRecyclerMultiViewAdapter<HttpTaxnewsListBean.ListBean> mAdapter;
    LinearLayout mLlBanner;
    BannerViewPager mBannerViewPager;
    /**
     * Page size, used both as the request size and to work out the next page number.
     */
    final int itemLimit = 10;
    /**
     * Set before each request; the observer uses it to choose between replacing and appending and
     * between the refresh and load-more completion calls.
     */
    boolean isRefresh = true;
    /**
     * Ensures the skeleton is hidden on the first response only, whether that response succeeds or
     * not.
     */
    boolean isFirstHideSke = true;
    boolean isSearch = false;
    String mSearchContent = "";
    /**
     * Count of header rows before the first news item in click positions; it starts at 1 and
     * becomes 2 once a banner is shown, and no shown code sets it back.
     */
    int mListHeaderSize = 1;
    SkeletonScreen skeletonScreen;

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(TaxNewsViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_tax_news, container, false);
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getTaxnewsListLiveData().observe(this, new Observer<HttpTaxnewsListBean>() {
            @Override
            public void onChanged(@Nullable HttpTaxnewsListBean httpTaxnewsListBean) {
                // Runs for every response, including null ones, so the skeleton always goes away
                // after the first reply.
                if (isFirstHideSke) {
                    skeletonScreen.hide();
                    isFirstHideSke = false;
                }
                // The spinner matching the request kind is stopped before the null check, so a
                // failed response still ends the loading state.
                if (isRefresh) {
                    mDataBinding.rcvNews.refreshComplete();
                } else {
                    mDataBinding.rcvNews.loadMoreComplete();
                }
                //异常处理
                if (httpTaxnewsListBean == null) {
                    MyToastUtils.info("获取数据出错");
                    return;
                }
                //banner
                if (httpTaxnewsListBean.getLabelList() != null && httpTaxnewsListBean.getLabelList().size() > 0) {
                    mListHeaderSize = 2;
                    // The banner header is inflated and added only once; later responses rebind
                    // new label data into the same view.
                    if (mLlBanner == null) {
                        mLlBanner = (LinearLayout) getLayoutInflater().inflate(R.layout.tax_news_banner, null);
                        mDataBinding.rcvNews.addHeaderView(mLlBanner);
                    }
                    // Reassigned so that the page click handler looks up the latest labels.
                    mBannerList = httpTaxnewsListBean.getLabelList();
                    mBannerViewPager = mLlBanner.findViewById(R.id.banner_view);
                    CircleIndicatorView indicatorView = mLlBanner.findViewById(R.id.indicator_view);
                    // Pages change every 3 seconds with looping turned off and auto-play on.
                    mBannerViewPager.showIndicator(true)
                            .setInterval(3 * 1000)
                            .setCanLoop(false)
                            .setAutoPlay(true)
                            .setRoundCorner(Utils.dp2px(getActivity(), 7))
                            .setIndicatorStyle(4)
                            .setIndicatorRadius(Utils.dp2px(getActivity(), 2), Utils.dp2px(getActivity(), 4))
                            .setIndicatorColor(Color.parseColor("#CECECE"), Color.parseColor("#ffffff"))
                            .setIndicatorGap(Utils.dp2px(getActivity(), 2))
                            .setIndicatorGravity(4)
                            .setScrollDuration(1000)
                            .setHolderCreator(new HolderCreator() {
                                @Override
                                public ViewHolder createViewHolder() {
                                    return new NetViewHolder();
                                }
                            })
                            .setOnPageClickListener(position -> {
                                Bundle bundle = new Bundle();
                                // The clicked page position indexes mBannerList, and its id is
                                // passed to the detail screen.
                                bundle.putString("id", mBannerList.get(position).getId());
                                ((BaseActivity) getActivity()).startActivityByRouter("/activity/taxdetail", bundle);
                            })
                            .create(mBannerList);
                    mBannerViewPager.startLoop();
                }
                //list
                if (httpTaxnewsListBean.isSuccess() && httpTaxnewsListBean.getList() != null) {
                    if (httpTaxnewsListBean.getList().size() == 0) {
                        mDataBinding.rcvNews.setNoMore(true);
                    }
                    //不满分页个数
                    if (httpTaxnewsListBean.getList().size() < itemLimit) {
                        mDataBinding.rcvNews.setNoMore(true);
                    }
                    // Refresh replaces the whole list and redraws everything.
                    if (isRefresh) {
                        mTaxNewsList.clear();
                        mTaxNewsList.addAll(httpTaxnewsListBean.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mTaxNewsList.addAll(httpTaxnewsListBean.getList());
                        // New items start right after the header rows and the old items.
                        mAdapter.notifyItemRangeInserted(mTaxNewsList.size() - httpTaxnewsListBean.getList().size()
                                + mDataBinding.rcvNews.getHeaders_includingRefreshCount(), httpTaxnewsListBean.getList().size());
                    }
                } else {
                    // An unsuccessful or list-less response empties the list on refresh, but on
                    // load-more it only stops further loading.
                    if (isRefresh) {
                        mTaxNewsList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.rcvNews.setNoMore(true);
                    }
                }
            }
        });

    }


    @Override
    public void onInit() {
        // Keys match the type numbers returned by TaxNewsAdapter.getItemViewTypeByData.
        Map<Integer, Integer> dataMap = new HashMap<>();
        dataMap.put(1, R.layout.item_tax_news_text);
        dataMap.put(2, R.layout.item_tax_news_singleimg);
        dataMap.put(3, R.layout.item_tax_news_multyimg);
        dataMap.put(4, R.layout.item_tax_news_video);

        // The arguments must be present; in search mode the search title bar is hidden.
        isSearch = getArguments().getBoolean("isSearch");
        if (isSearch) {
            mDataBinding.llSearchTitle.setVisibility(View.GONE);
        } else {
            mDataBinding.llSearchTitle.setVisibility(View.VISIBLE);
        }

        mAdapter = new TaxNewsAdapter(this, mDataBinding.rcvNews, dataMap);
        mAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // Click positions include the header rows: with a banner shown, position 2 maps to
                // item 0.
                bundle.putString("id", mTaxNewsList.get(position - mListHeaderSize).getId());
                ((BaseActivity)getActivity()).startActivityByRouter("/activity/taxdetail", bundle);
            }
        });
        mAdapter.setData(mTaxNewsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rcvNews.setLayoutManager(linearLayoutManager);
        mDataBinding.rcvNews.setRefreshProgressStyle(22);
        mDataBinding.rcvNews.setLoadingMoreProgressStyle(7);
        mDataBinding.rcvNews.setArrowImageView(R.drawable.iconfont_downgrey);
        //显示更新时间
        mDataBinding.rcvNews.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mDataBinding.rcvNews.getFootView().setVisibility(View.GONE);
        //设置自带footer的自定义文字
        mDataBinding.rcvNews.getDefaultFootView().setLoadingHint("加载中");
        mDataBinding.rcvNews.getDefaultFootView().setNoMoreHint("已经没有内容啦!");
        mDataBinding.rcvNews.setLimitNumberToCallLoadMore(2);
        //下拉刷新／上拉加载监听
        mDataBinding.rcvNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page-1 request is sent one second after the pull; isRefresh and the no-more
                // reset are applied only when it actually fires.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isRefresh = true;
                        mDataBinding.rcvNews.setNoMore(false);
                        if (isSearch) {
                            mViewModel.searchTaxNews(1, itemLimit, mSearchContent);
                        } else {
                            mViewModel.taxNews(1, itemLimit);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (isSearch) {
                    // Next page comes from the count held: 20 items with a limit of 10 asks for
                    // page 3, and 25 items also gives page 3 through integer division.
                    mViewModel.searchTaxNews(mTaxNewsList.size() / itemLimit + 1, itemLimit, mSearchContent);
                } else {
                    mViewModel.taxNews(mTaxNewsList.size() / itemLimit + 1, itemLimit);
                }

            }
        });
        //加载数据
        mDataBinding.rcvNews.refresh();

        // Ten placeholder rows stand in for the adapter until the observer hides them on the first
        // response.
        skeletonScreen = Skeleton.bind(mDataBinding.rcvNews)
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
    public void onDestroyView() {
        super.onDestroyView();
        // The banner only exists after a response carried labels; otherwise there is no loop to
        // stop.
        if (mBannerViewPager != null) {
            mBannerViewPager.stopLoop();
        }
    }

    /**
     * Banner page holder: each page shows a label's title and loads its image with Glide.
     */
    public class NetViewHolder implements ViewHolder<HttpTaxnewsListBean.LabelListBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_tax_news_banner;
        }

        @Override
        public void onBind(View itemView, HttpTaxnewsListBean.LabelListBean data, int position, int size) {
            ImageView imageView = itemView.findViewById(R.id.banner_image);
            TextView tvDescribe = itemView.findViewById(R.id.tv_describe);
            //绑定数据
            tvDescribe.setText(data.getTitle());
            Glide.with(getActivity())
                    .load(data.getImageUrl())
                    .into(imageView);
        }

    }

    /**
     * Blocking call, run by the adapter on an IO thread. It opens the URL with an empty header map
     * on API 14 and later, and returns the frame chosen by getFrameAtTime, or null when reading
     * fails. The retriever is released in every case.
     */
    final Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            // Leave bitmap null when the frame can't be read.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    /**
     * Stores the keyword and triggers a refresh, which requests page 1 of search results when
     * isSearch is set; the data binding must already exist.
     */
    public void setSearchContent(String searchContent) {
        mSearchContent = searchContent;
        mDataBinding.rcvNews.refresh();
    }


    /**
     * Appends data to sb, wrapping each occurrence of a keyword in a red font tag, earliest
     * occurrence first. For example, "abcab" with ["b"] gives a<font
     * color='#FF0000'>b</font>ca<font color='#FF0000'>b</font>.
     */
    public static StringBuffer addChild(String data, List<String> lstSearch, StringBuffer sb) {
        // data.length() serves as the "no match" marker, since a real match index is always
        // smaller.
        int min = data.length();
        String temp = "";
        //倒序可以删除keylist
        for (int i = lstSearch.size() - 1; i >= 0; i--) {
            String s = lstSearch.get(i);
            int index = data.indexOf(s);
            if (index == -1) {
                lstSearch.remove(i);
            } else if (index < min) {
                min = index;
                temp = s;
            }
        }
        // No keyword remains in data, so the rest is appended unchanged; empty data also ends here
        // with nothing added.
        if (min == data.length()) {
            sb.append(data);
        } else {
            sb.append(data.substring(0, min));
            sb.append("<font color='#FF0000'>" + data.substring(min, min + temp.length()) + "</font>");
            // Recurses on the text after the match with the pruned keyword list, so each call
            // handles one highlight.
            addChild(data.substring(min + temp.length(), data.length()), lstSearch, sb);
        }

        return sb;
    }

    /**
     * Click handler reached through the binding's setHandlers(this); opens the search screen.
     */
    public void goSearch(View view) {
        ((BaseActivity)getActivity()).startActivityByRouter("/activity/taxsearch");
    }
}
