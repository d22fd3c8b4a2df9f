/*
 * Shows one tab per tax type for the file type given in the intent. onInit requests the tax types;
 * the observer builds one list fragment per type, a FragmentPagerAdapter over those fragments, and
 * a MagicIndicator title bar bound to the pager. Both adapters read shared fields, mFragmentList
 * for pages and mHttpHhssTaxTypeBean for titles, which hold one entry per tax type, so counts and
 * positions line up. The intent must carry "typeName" and "fileType" extras.
 */
package com.cyvazo.ddsw.activitys.hhss;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssTaxTypeBean;
import com.bratenix.coremodel.viewmodel.HhssViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActHhssMoreBinding;
import com.cyvazo.ddsw.fragments.hhss.HhssCommonListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

@Route(path = "/activity/hhssMore")
public class HhssMoreActivity extends BaseActivity {
    private ActHhssMoreBinding mDataBinding;
    private HhssViewModel mViewModel;
    private CommonNavigator mCommonNavigator;

    /**
     * Filled in response order; position i here is the page for tax type i in
     * mHttpHhssTaxTypeBean.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Read lazily by the navigator adapter for the count and title text, so it must be set before
     * that adapter is attached.
     */
    private HttpHhssTaxTypeBean mHttpHhssTaxTypeBean;

    @Override
    public void onInit() {
        // Unlike the detail and search screens, no progress dialog is shown while this request
        // runs.
        mViewModel.hhssTaxType();
        mDataBinding.titlebar.setTvTitle(getIntent().getExtras().getString("typeName"));
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_hhss_more);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getHhssTaxTypeLiveData().observe(this, new Observer<HttpHhssTaxTypeBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssTaxTypeBean httpHhssTaxTypeBean) {
                if (httpHhssTaxTypeBean.isSuccess()) {
                    // A null or empty list returns silently: no adapter is set, the pager stays
                    // blank and no toast appears.
                    if (httpHhssTaxTypeBean.getParam() == null || httpHhssTaxTypeBean.getParam().size() == 0) {
                        return;
                    }
                    mHttpHhssTaxTypeBean = httpHhssTaxTypeBean;
                    // Each fragment gets its own tax type id plus the fileType and typeName
                    // forwarded from this activity's intent, so all tabs share one file type and
                    // differ only by tax type.
                    for (HttpHhssTaxTypeBean.ParamBean paramBean : mHttpHhssTaxTypeBean.getParam()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("taxType", paramBean.getId());
                        bundle.putString("fileType", getIntent().getExtras().getString("fileType"));
                        bundle.putString("typeName", getIntent().getExtras().getString("typeName"));
                        // The cast requires the "/fragment/hhssCommonList" route to resolve to
                        // HhssCommonListFragment, otherwise a ClassCastException is thrown.
                        HhssCommonListFragment commonListFragment = (HhssCommonListFragment) getFragment("/fragment/hhssCommonList", bundle);
                        mFragmentList.add(commonListFragment);
                    }
                    // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                    // fragment for that position yet; otherwise an attached instance is reused.
                    mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            Log.d("devtag", "viewpager position " + position);
                            return mFragmentList.get(position);
                        }

                        @Override
                        public int getCount() {
                            return mFragmentList.size();
                        }


                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            // The returned object may be a fragment the manager already held
                            // rather than the one from getItem; the log shows which instance was
                            // used.
                            Object obj = super.instantiateItem(container, position);
                            Log.d("devtag", "viewpager instantiateItem " + obj);
                            return obj;
                        }
                    });

                    mDataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
                    mCommonNavigator = new CommonNavigator(HhssMoreActivity.this);
                    mCommonNavigator.setSkimOver(true);
                    mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Matches mFragmentList.size() because exactly one fragment was
                            // created per entry in this list.
                            return mHttpHhssTaxTypeBean.getParam().size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            // The index is also the page position, since titles and fragments
                            // follow the same list order.
                            clipPagerTitleView.setText(mHttpHhssTaxTypeBean.getParam().get(index).getName());
                            clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                            clipPagerTitleView.setClipColor(Color.parseColor("#1BA1EF"));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a title switches the pager to the page at the same
                                    // index.
                                    mDataBinding.viewPager.setCurrentItem(index);
                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // Returning null draws no indicator line; the selected tab is shown
                            // only by the title's clip colour.
                            return null;
                        }
                    });
                    mDataBinding.magicIndicator1.setNavigator(mCommonNavigator);
                    // Forwards the pager's scroll and selection events to the indicator so titles
                    // follow swipes as well as taps.
                    ViewPagerHelper.bind(mDataBinding.magicIndicator1, mDataBinding.viewPager);

                } else {
                    // On failure no tabs are built and the server message is shown in a toast.
                    MyToastUtils.info("获取数据失败：" + httpHhssTaxTypeBean.getMsg());
                }
            }
        });
    }
}
