/*
 * Shows a paged, pull-to-refresh list of circle posts, each drawn with an avatar, publisher,
 * title, friendly time and a grid of up to nine photos. onInit uses mDataBinding and mViewModel,
 * so onInitDataBinding and onInitViewModel must already have run. Each request goes out from the
 * XRecyclerView listener, which first sets isRefresh. The LiveData observer then reads that flag
 * to decide whether to replace or append to mCircleList, the list the adapter shares. Short or
 * failed pages set mHasNoMore, which fillData reads to pad the last row, and the first response of
 * any kind hides the skeleton placeholder.
 */
package com.cyvazo.ddsw.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.recyclerview.decoration.FRecycleViewDivider;
import com.bratenix.common.util.MyTimeUtils;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpCircleBean;
import com.bratenix.coremodel.viewmodel.CircleViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.PlusImageActivity;
import com.cyvazo.ddsw.adapters.pic.GridViewAdapter;
import com.cyvazo.ddsw.databinding.FraTaxCircleBinding;
import com.yanyusong.y_divideritemdecoration.Dp2Px;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other code can obtain the fragment by path.
 */
@Route(path = "/fragment/taxCircle")
public class CircleFragment extends BaseFragment {
    private FraTaxCircleBinding mDataBinding;
    private CircleViewModel mViewModel;
    /**
     * The adapter holds this same list instance, so the observer's clear and addAll calls show up
     * once it notifies the adapter.
     */
    private List<HttpCircleBean.DataBean> mCircleList = new ArrayList<>();
    private FRecyclerViewAdapter<HttpCircleBean.DataBean> mAdapter;
    /**
     * Page size for every request and the threshold for detecting the last page.
     */
    final int itemLimit = 10;
    /**
     * Set just before each request and read when the response arrives, to pick the replace or
     * append path and the matching completion call.
     */
    boolean isRefresh = true;
    boolean isFirstHideSke = true;
    /**
     * Read by fillData, so the last row only gets its larger bottom padding once no more pages are
     * expected.
     */
    public boolean mHasNoMore = false;

    SkeletonScreen skeletonScreen;

    @Override
    public void onInit() {
        isFirstHideSke = true;
        mAdapter = new FRecyclerViewAdapter<HttpCircleBean.DataBean>(mDataBinding.rcvCircle, R.layout.item_circle_list) {
            @Override
            protected void fillData(FViewHolderHelper helper, final int position, HttpCircleBean.DataBean model) {
                // Caching is off on disk and in memory, so each bind loads the avatar again,
                // showing the placeholder until it arrives.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_boy_one)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(getActivity())
                        .load(model.getIcon())
                        .apply(options)
                        .into(helper.getImageView(R.id.iv_avator));
                helper.setText(R.id.tv_name, model.getPublisher());
                helper.setText(R.id.tv_content, model.getTitle());

                helper.setText(R.id.tv_time, MyTimeUtils.formateFriendlyTime(Long.valueOf(model.getPublishTimestamp())));
                final ArrayList<String> imgs = new ArrayList<>();

                // Only non-empty photo fields are kept, in field order; if only photos 1 and 3 are
                // set, imgs holds two URLs and grid positions 0 and 1 map to them.
                if (!TextUtils.isEmpty(model.getPhotograph1())) imgs.add(model.getPhotograph1());
                if (!TextUtils.isEmpty(model.getPhotograph2())) imgs.add(model.getPhotograph2());
                if (!TextUtils.isEmpty(model.getPhotograph3())) imgs.add(model.getPhotograph3());
                if (!TextUtils.isEmpty(model.getPhotograph4())) imgs.add(model.getPhotograph4());
                if (!TextUtils.isEmpty(model.getPhotograph5())) imgs.add(model.getPhotograph5());
                if (!TextUtils.isEmpty(model.getPhotograph6())) imgs.add(model.getPhotograph6());
                if (!TextUtils.isEmpty(model.getPhotograph7())) imgs.add(model.getPhotograph7());
                if (!TextUtils.isEmpty(model.getPhotograph8())) imgs.add(model.getPhotograph8());
                if (!TextUtils.isEmpty(model.getPhotograph9())) imgs.add(model.getPhotograph9());
                // Rows are recycled, so the grid is hidden explicitly when there are no photos;
                // otherwise a previous post's images could remain visible.
                GridView mGridView = helper.getView(R.id.gridView);
                if (imgs.size() > 0) {
                    GridViewAdapter mGridViewAdapter = new GridViewAdapter(getActivity(), imgs, false, false);
                    mGridView.setVisibility(View.VISIBLE);
                    mGridView.setAdapter(mGridViewAdapter);
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view,
                                                int position, long id) {
                            // This position is the tapped cell's index within imgs, not the row
                            // position.
                            viewPluImg(position, imgs);
                        }
                    });
                } else {
                    mGridView.setVisibility(View.GONE);
                }

                // Padding is set in every branch because a recycled view keeps whatever padding it
                // had before; only the final row, once no more pages are expected, gets 100dp at
                // the bottom, and every other row gets 20dp on all sides.
                if (position == mCircleList.size() - 1) {
                    if (mHasNoMore) {
                        // 最后一条
                        helper.getConvertView().setPadding(Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),100));
                    } else {
                        helper.getConvertView().setPadding(Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),20),
                                Dp2Px.convert(getActivity(),20));
                    }
                } else {
                    helper.getConvertView().setPadding(Dp2Px.convert(getActivity(),20),
                            Dp2Px.convert(getActivity(),20),
                            Dp2Px.convert(getActivity(),20),
                            Dp2Px.convert(getActivity(),20));
                }
            }
        };

        // Binding the shared list here lets later changes from the observer appear without
        // resetting the data.
        mAdapter.setData(mCircleList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rcvCircle.setLayoutManager(manager);
        mDataBinding.rcvCircle.setRefreshProgressStyle(22);
        mDataBinding.rcvCircle.setLoadingMoreProgressStyle(7);
        mDataBinding.rcvCircle.setArrowImageView(R.drawable.iconfont_downgrey);
        mDataBinding.rcvCircle.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mDataBinding.rcvCircle.getFootView().setVisibility(View.GONE);
        mDataBinding.rcvCircle.setFootView(null, null);
        FRecycleViewDivider mDivider = new FRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.circle_list_divider);
        // A footer size of 0 means the divider adds no extra space after the last row.
        mDivider.setFooterSize(0);
        mDataBinding.rcvCircle.addItemDecoration(mDivider);
        mDataBinding.rcvCircle.setLimitNumberToCallLoadMore(2);
        mDataBinding.rcvCircle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 is requested after a 1000 ms delay; clearing the no-more state re-enables
                // load-more after a refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        mDataBinding.rcvCircle.setNoMore(false);
                        mHasNoMore = false;
                        mViewModel.getCircleList(1, itemLimit);

                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The next page number comes from the number of items loaded so far: 20 items
                // gives page 3, and 25 also gives 25/10 + 1 = 3, so pages are 1-based, as the
                // refresh request for page 1 shows.
                mViewModel.getCircleList((mCircleList.size() / itemLimit) + 1, itemLimit);

            }
        });
        // Starts the first load through onRefresh, so the initial request also waits the 1000 ms
        // delay.
        mDataBinding.rcvCircle.refresh();

        // Draws 10 shimmering placeholder rows over the list until the observer hides them on the
        // first response.
        skeletonScreen = Skeleton.bind(mDataBinding.rcvCircle)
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
        mViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_tax_circle, container, false);
        // Passes this fragment to the layout as its handlers variable.
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onSubscribeViewModel() {
        // Tied to the fragment's lifecycle, so results are delivered only while the fragment is
        // active.
        mViewModel.getCircleListLiveData().observe(this, new Observer<HttpCircleBean>() {
            @Override
            public void onChanged(@Nullable HttpCircleBean bean) {
                // The skeleton is hidden on the first response, even a null or failed one, so it
                // never stays over an error state.
                if (isFirstHideSke){
                  skeletonScreen.hide();
                  isFirstHideSke=false;
                }
                // Completion is signalled before the null check, so the spinner stops even when
                // the request fails.
                if (isRefresh) {
                    mDataBinding.rcvCircle.refreshComplete();
                } else {
                    mDataBinding.rcvCircle.loadMoreComplete();
                }
                // A null result keeps the current list and only shows a toast.
                if (bean == null) {
                    MyToastUtils.info("获取数据出错");
                    return;
                }
                if (bean.isSuccess() && bean.getData() != null) {
                    if (bean.getData().size() == 0) {
                        mDataBinding.rcvCircle.setNoMore(true);
                        mHasNoMore = true;
                    }
                    //数量不够的时候也不回掉加更多
                    if (bean.getData().size() < itemLimit) {
                        mDataBinding.rcvCircle.setNoMore(true);
                        mHasNoMore = true;
                    }
                    // A refresh replaces the whole list with page 1.
                    if (isRefresh) {
                        mCircleList.clear();
                        mCircleList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mCircleList.addAll(bean.getData());
                        // The start index counts header rows, the refresh header included; with 10
                        // items loaded and 10 more received, the list holds 20 and insertion
                        // starts at 20 - 10 + headers.
                        mAdapter.notifyItemRangeInserted(mCircleList.size() - bean.getData().size()
                                + mDataBinding.rcvCircle.getHeaders_includingRefreshCount(), bean.getData().size());
                    }

                } else {
                    // A failed refresh empties the list, while a failed load-more keeps the items
                    // and stops further paging.
                    if (isRefresh) {
                        mCircleList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.rcvCircle.setNoMore(true);
                        mHasNoMore = true;
                    }
                }
            }
        });
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host makes this cast throw
     * ClassCastException.
     */
    public void publish(View v) {
        ((BaseActivity) getActivity()).startActivityByRouter("/activity/publishCircle");
    }

    /**
     * Opens the image viewer at the tapped index with deletion turned off, passing the post's
     * photo URLs.
     */
    private void viewPluImg(int position, ArrayList<String> imgList) {
        Intent intent = new Intent(getActivity(), PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgList);
        intent.putExtra("position", position);
        intent.putExtra("canDelete", false);
        startActivityForResult(intent, PlusImageActivity.REQUEST_CODE_MAIN);
    }
}
