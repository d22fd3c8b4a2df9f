/*
 * Builds a tabbed document browser, with one HhssHomeListFragment page per file type returned by
 * the server. onInit asks the HhssViewModel for the types, and the observer set up in
 * onSubscribeViewModel turns a successful, non-empty reply into ViewPager pages and a matching tab
 * strip. Pages and tab titles come from the same param list in the same order, so tab i always
 * names page i. goSearch opens the search screen and passes it the currently selected tab.
 */
package com.cyvazo.ddsw.fragments.hhss;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssFileTypeBean;
import com.bratenix.coremodel.viewmodel.HhssViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.databinding.FraHhssHomeBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

@Route(path = "/fragment/hhssHome")
public class HhssHomeFragment extends BaseFragment {
    private FraHhssHomeBinding mDataBinding;
    private HhssViewModel mViewModel;
    /**
     * Kept so the navigator adapter can read tab names by index after the observer has returned.
     */
    private HttpHhssFileTypeBean mHttpHhssFileTypeBean;

    private CommonNavigator mCommonNavigator;
    /**
     * One page per file type, in reply order; the pager adapter reads it by index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void onInit() {

        // The reply arrives later through the LiveData observer, not as a return value.
        mViewModel.hhssFileType();
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_hhss_home, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getHhssFileTypeLiveData().observe(this, new Observer<HttpHhssFileTypeBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssFileTypeBean httpHhssFileTypeBean) {
                if (httpHhssFileTypeBean.isSuccess()) {
                    // An empty or missing type list builds no pages or tabs and shows no message.
                    if (httpHhssFileTypeBean.getParam() == null || httpHhssFileTypeBean.getParam().size() == 0) {
                        return;
                    }
                    mHttpHhssFileTypeBean = httpHhssFileTypeBean;
                    //传递参数
                    for (HttpHhssFileTypeBean.ParamBean paramBean : mHttpHhssFileTypeBean.getParam()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fileType", paramBean.getId());
                        bundle.putString("typeName", paramBean.getName());
                        HhssHomeListFragment fragment = (HhssHomeListFragment) ((MainActivity) getActivity()).getFragment("/fragment/hhssHomeList", bundle);
                        mFragmentList.add(fragment);
                    }

                    //适配器绑定
                    mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int i) {
                            return mFragmentList.get(i);
                        }

                        @Override
                        public int getCount() {
                            return mFragmentList.size();
                        }
                    });

                    // 自定义的CommonNavigator
                    mDataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
                    mCommonNavigator = new CommonNavigator(getActivity());
                    mCommonNavigator.setSkimOver(true);
                    mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Counted from the same list as mFragmentList, keeping the tab count
                            // equal to the page count.
                            return mHttpHhssFileTypeBean.getParam().size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(mHttpHhssFileTypeBean.getParam().get(index).getName());
                            clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                            clipPagerTitleView.setClipColor(Color.parseColor("#1BA1EF"));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // index is final so each tab's listener keeps its own position
                                    // and jumps the pager to it.
                                    mDataBinding.viewPager.setCurrentItem(index);
                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // No indicator view is supplied; the selected tab is shown only by the
                            // title's clip color.
                            return null;
                        }
                    });
                    mDataBinding.magicIndicator1.setNavigator(mCommonNavigator);

                    // Binding makes the tab strip follow swipes on the pager as well as taps on
                    // the tabs.
                    ViewPagerHelper.bind(mDataBinding.magicIndicator1, mDataBinding.viewPager);
                } else {
                    // A failed reply shows the server message in a toast and builds nothing.
                    MyToastUtils.info("获取数据失败：" + httpHhssFileTypeBean.getMsg());
                }
            }
        });
    }

    public void goSearch(View view) {
        // The current tab index goes to the search screen so it knows which file type was open.
        Bundle bundle = new Bundle();
        bundle.putInt("index", mDataBinding.viewPager.getCurrentItem());
        ((BaseActivity) getActivity()).startActivityByRouter("/activity/hhssSearch", bundle);

    }
}
