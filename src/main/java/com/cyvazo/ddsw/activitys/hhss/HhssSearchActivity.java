/*
 * A search screen with one tab per file type, each tab holding a list fragment created in search
 * mode. onInit shows the progress dialog, requests the file types and wires the keyboard search
 * action; the observer builds the fragments, the pager adapter and the MagicIndicator title bar,
 * then may select the tab given by the "index" extra. Searching sends the query text to every
 * fragment in mFragmentList. The layout is given this activity as its handler so it can call
 * cleanSearchContent.
 */
package com.cyvazo.ddsw.activitys.hhss;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssFileTypeBean;
import com.bratenix.coremodel.viewmodel.HhssViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActHhssSearchBinding;
import com.cyvazo.ddsw.fragments.hhss.HhssCommonListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

@Route(path = "/activity/hhssSearch")
public class HhssSearchActivity extends BaseActivity {
    private ActHhssSearchBinding mDataBinding;
    private HhssViewModel mViewModel;
    private CommonNavigator mCommonNavigator;

    /**
     * Typed as HhssCommonListFragment, not Fragment, so setSearchContent can be called on each
     * entry without a cast.
     */
    private List<HhssCommonListFragment> mFragmentList = new ArrayList<>();

    private HttpHhssFileTypeBean mHttpHhssFileTypeBean;

    @Override
    public void onInit() {
        showNetDialog();
        mViewModel.hhssFileType();

        // Dropping focus on start keeps the field from grabbing focus before the user taps it.
        mDataBinding.edtTitleSearch.clearFocus();
        mDataBinding.edtTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (true); other actions return false so the
                // system's default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = v.getEditableText().toString();
                    // Before the file types arrive the list is empty, so a search does nothing and
                    // the query is not kept for later fragments.
                    if (mFragmentList.size() > 0) {
                        for (HhssCommonListFragment commonListFragment : mFragmentList) {
                            // Every tab receives the same query, including tabs not yet shown.
                            commonListFragment.setSearchContent(query);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_hhss_search);
        // Lets layout binding expressions call methods on this activity, such as
        // cleanSearchContent.
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getHhssFileTypeLiveData().observe(this, new Observer<HttpHhssFileTypeBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssFileTypeBean httpHhssFileTypeBean) {
                // Called on every response, balancing the showNetDialog call in onInit.
                dismissNetDialog();
                if (httpHhssFileTypeBean.isSuccess()) {
                    // A null or empty list returns with no tabs and no toast.
                    if (httpHhssFileTypeBean.getParam() == null || httpHhssFileTypeBean.getParam().size() == 0) {
                        return;
                    }
                    mHttpHhssFileTypeBean = httpHhssFileTypeBean;
                    for (HttpHhssFileTypeBean.ParamBean paramBean : mHttpHhssFileTypeBean.getParam()) {
                        Bundle bundle = new Bundle();
                        // Here fileType is each tab's own type id, and no taxType is passed,
                        // unlike the tax type screen.
                        bundle.putString("fileType", paramBean.getId());
                        bundle.putString("typeName", paramBean.getName());
                        bundle.putBoolean("isSearch", true);
                        HhssCommonListFragment commonListFragment = (HhssCommonListFragment) getFragment("/fragment/hhssCommonList", bundle);
                        mFragmentList.add(commonListFragment);
                    }
                    mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return mFragmentList.get(position);
                        }

                        @Override
                        public int getCount() {
                            return mFragmentList.size();
                        }
                    });

                    mDataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
                    mCommonNavigator = new CommonNavigator(HhssSearchActivity.this);
                    mCommonNavigator.setSkimOver(true);
                    mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Equals mFragmentList.size() because one fragment was added per entry
                            // of this list.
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
                                    // Tapping a title moves the pager to the matching page, since
                                    // titles and fragments share list order.
                                    mDataBinding.viewPager.setCurrentItem(index);
                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // No indicator line is drawn; selection is shown only through the
                            // title clip colour.
                            return null;
                        }
                    });
                    mDataBinding.magicIndicator1.setNavigator(mCommonNavigator);
                    ViewPagerHelper.bind(mDataBinding.magicIndicator1, mDataBinding.viewPager);
                    // getInt returns 0 when "index" is absent, so the first tab stays selected; an
                    // out-of-range value, e.g. 3 with two tabs, is skipped and leaves tab 0.
                    if (mFragmentList.size() > getIntent().getExtras().getInt("index")) {
                        mDataBinding.viewPager.setCurrentItem(getIntent().getExtras().getInt("index"));
                    }

                } else {
                    // On failure no tabs are built and the server message is shown in a toast.
                    MyToastUtils.info("获取数据失败：" + httpHhssFileTypeBean.getMsg());

                }
            }
        });
    }

    /**
     * Called from the layout through the handler binding; it only empties the field, so fragments
     * keep the last query until the next search action.
     */
    public void cleanSearchContent(View ev) {
        mDataBinding.edtTitleSearch.setText("");

    }
}
