/*
 * Shows the first page of documents for the "fileType" argument and opens their detail or
 * full-list screens. onInit needs both mDataBinging and mViewModel set before it runs, since it
 * requests page 1 and binds the adapter to the binding's list. A skeleton of ten placeholder rows
 * covers the list until the LiveData observer gets its first result. Each later result replaces
 * the whole list. The same request runs again whenever the page becomes visible to the user.
 */
package com.cyvazo.ddsw.fragments.hhss;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.FraHhssHomeListBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fragment/hhssHomeList")
public class HhssHomeListFragment extends BaseFragment {
    /**
     * Inflated in onInitDataBinding, which registers this fragment as the layout's handler so the
     * layout can call goMore.
     */
    private FraHhssHomeListBinding mDataBinging;
    private HhssViewModel mViewModel;
    private FRecyclerViewAdapter<HttpHhssListBean.ListBean> mAdapter;
    /**
     * Filled only by the observer, which clears and refills it rather than reassigning it.
     */
    private List<HttpHhssListBean.ListBean> mList = new ArrayList<>();
    SkeletonScreen skeletonScreen;
    /**
     * Used both as the request's page size and as the skeleton's row count, so the placeholder
     * shows as many rows as one page returns.
     */
    final int itemLimit = 10;//每页数量
    boolean isRefresh = true;
    /**
     * Lets only the first result after each onInit hide the skeleton.
     */
    boolean isFirstHideSke = true;

    @Override
    public void onInit() {
        // The view is made again when the pager brings the page back, with a new skeleton to hide.
        isFirstHideSke = true;
        // Asks for page 1 of the argument's file type with an empty last filter; the result comes
        // back through the LiveData observed in onSubscribeViewModel, not as a return value.
        mViewModel.hhssList(1, itemLimit, getArguments().getString("fileType"), "");
        mAdapter = new FRecyclerViewAdapter<HttpHhssListBean.ListBean>(mDataBinging.rcyNews, R.layout.item_hhss) {

            @Override
            protected void fillData(FViewHolderHelper viewHolderHelper, int position, HttpHhssListBean.ListBean model) {
                viewHolderHelper.setText(R.id.tv_title, model.getDocumentName());
                viewHolderHelper.setText(R.id.tv_time, model.getDocumentNumber());
                viewHolderHelper.setText(R.id.tv_status, model.getStatus());
            }
        };
        mAdapter.setData(mList);
        mAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so it stays valid only while
                // the observer hasn't replaced the list.
                bundle.putString("id", mAdapter.getData().get(position).getId() + "");
                bundle.putString("typeName", getArguments().getString("typeName"));
                ((BaseActivity) getActivity()).startActivityByRouter("/activity/hhssDetail", bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinging.rcyNews.setLayoutManager(layoutManager);
        //界面骨架
        skeletonScreen =
                Skeleton.bind(mDataBinging.rcyNews)
                        .adapter(mAdapter)
                        .shimmer(true)
                        .angle(20)
                        .frozen(false)
                        .duration(1200)
                        .count(itemLimit)
                        .load(R.layout.item_skeleton_review).show();
    }

    @Override
    public void onInitViewModel() {
        // Provided for this fragment's own scope, so the same instance holds the LiveData that
        // onSubscribeViewModel observes.
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinging = DataBindingUtil.inflate(inflater, R.layout.fra_hhss_home_list, container, false);
        mDataBinging.setHandlers(this);
        return mDataBinging.getRoot();
    }

    @Override
    public void onSubscribeViewModel() {
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        mViewModel.getHhssListLiveData().observe(this, new Observer<HttpHhssListBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssListBean model) {
                // Runs before the null check, so even a failed or null result removes the ten
                // placeholder rows and they never stay on screen.
                if (isFirstHideSke) {
                    skeletonScreen.hide();
                    isFirstHideSke = false;
                }
                // A null result shows a toast and keeps whatever rows were already listed.
                if (model == null) {
                    MyToastUtils.info("获取数据出错");
                    return;
                }
                // A result that failed or has no list empties the rows, so stale items don't stay
                // under an error.
                if (model.isSuccess() && model.getList() != null) {
                    mList.clear();
                    mList.addAll(model.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called from the layout through the handler set in onInitDataBinding; passes the same file
     * type and title on to the full-list screen.
     */
    public void goMore(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("fileType", getArguments().getString("fileType"));
        bundle.putString("typeName", getArguments().getString("typeName"));
        ((BaseActivity) getActivity()).startActivityByRouter("/activity/hhssMore", bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onInitViewModel has run, so the null check skips those
        // calls; afterwards each time the page is shown, page 1 is fetched again.
        if (isVisibleToUser && mViewModel != null) {
            mViewModel.hhssList(1, itemLimit, getArguments().getString("fileType"), "");
        }
    }
}
