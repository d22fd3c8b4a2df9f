/*
 * Shows file-transfer records in a two-tab pager: a received list and a sent list. Both are
 * FileListFragment instances from the same route, told apart by a "type" argument and the
 * isSendRecord flag. When the intent carries fromCall, only the sent tab is added and the
 * multi-select button starts hidden. The title bar drives a shared edit mode: multi-select puts
 * the activity and both fragments into it, and cancel or a page change takes all of them out.
 * Delete asks for confirmation and then deletes the selection in the fragment on screen. A
 * MagicIndicator tab strip is bound to the ViewPager, so taps and swipes stay in step.
 */
package com.cyvazo.ddsw.activitys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActFileHistoryBinding;
import com.cyvazo.ddsw.fragments.FileListFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/activity/filehistory")
public class FileHistoryActivity extends BaseActivity {


    /**
     * Assigned in onInitDataBinding; onInit and the edit-mode methods dereference it, so onInit
     * relies on onInitDataBinding having run first.
     */
    private ActFileHistoryBinding mDataBinding;

    private CommonNavigator mCommonNavigator;
    /**
     * Pages in display order: both fragments normally, or only the sent fragment when fromCall, so
     * index 0 means a different list in the two modes.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * The fragment whose page is selected and the target of the delete action; reassigned on each
     * page selection.
     */
    private FileListFragment mCurrentFragment;
    private FileListFragment mSendFragment;
    private FileListFragment mRevFragment;
    /**
     * Read from the intent in onInit; true shrinks the pager to the sent list alone.
     */
    private boolean fromCall = false;

    @Override
    public void onInit() {
        Bundle rbundle = new Bundle();
        rbundle.putString("type", "1");
        Bundle sbundle = new Bundle();
        sbundle.putString("type", "2");
        fromCall = getIntent().getBooleanExtra("fromCall", false);
        // Only the sent list receives fromCall in its arguments, since the received list is not
        // added to the pager in that mode.
        sbundle.putBoolean("fromCall", fromCall);
        if (fromCall) {
            mDataBinding.titlebar.getRlMuty().setVisibility(View.GONE);
        }
        // The edit-mode buttons start hidden; goEdit and hideEdit toggle them as a pair against
        // the multi-select button.
        mDataBinding.titlebar.getRlCancel().setVisibility(View.GONE);
        mDataBinding.titlebar.getRlDelete().setVisibility(View.GONE);
        mDataBinding.titlebar.getRlCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEdit();
                // Both fragments leave edit mode, not only the visible one, because the
                // multi-select handler put both into it.
                mRevFragment.cancelEdit();
                mSendFragment.cancelEdit();
            }
        });
        mDataBinding.titlebar.getRlDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(FileHistoryActivity.this)
                        .setTitle("删除")
                        .setMessage("是否删除已选择的文件")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Only the visible page's selection is deleted; the dialog is
                                // dismissed first either way.
                                mCurrentFragment.deleteSelect();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        });
        mDataBinding.titlebar.getRlMuty().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goEdit();
                // Both fragments enter edit mode together, mirroring the paired cancelEdit calls
                // in the cancel and page-change handlers.
                mSendFragment.goEdit();
                mRevFragment.goEdit();
            }
        });
        // Both lists come from the same route; the "type" value, "1" here and "2" for the sent
        // list, is what separates them.
        mRevFragment = (FileListFragment) getFragment("/fragment/filehistory", rbundle);
        mSendFragment = (FileListFragment) getFragment("/fragment/filehistory", sbundle);
        // Set directly on the instance rather than through the arguments bundle, which is why
        // instantiateItem copies it onto a restored fragment.
        mSendFragment.isSendRecord = true;
        // Starts on the received fragment, which is page 0 when fromCall is false.
        mCurrentFragment = mRevFragment;
        if (!fromCall) {
            mFragmentList.add(mRevFragment);
        }
        mFragmentList.add(mSendFragment);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so after a recreation the restored instance comes back through
        // instantiateItem instead.
        mFragmentPagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Log.d("FileHistory", "viewpager position " + position);
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object obj = super.instantiateItem(container, position);
                Log.d("FileHistory", "viewpager instantiateItem " + obj);
                // After a recreation the pager shows the fragment the manager restored, not the one
                // made in onInit: the list and the references move to the one shown.
                FileListFragment shown = (FileListFragment) obj;
                // List.set returns the element it replaced, the fragment built in onInit; when
                // nothing was restored, shown and made are the same object and the lines below
                // change nothing.
                FileListFragment made = (FileListFragment) mFragmentList.set(position, shown);
                shown.isSendRecord = made.isSendRecord;
                // The field references follow the list so that cancel, delete and multi-select
                // reach the fragments actually on screen.
                if (made == mRevFragment) mRevFragment = shown; else if (made == mSendFragment) mSendFragment = shown;
                if (made == mCurrentFragment) mCurrentFragment = shown;
                return obj;
            }
        };
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change exits edit mode in the title bar and in both fragments, so a
                // selection never carries over to another tab.
                hideEdit();
                // The position indexes mFragmentList, so with fromCall, position 0 is the sent
                // list.
                mCurrentFragment = (FileListFragment) mFragmentList.get(position);
                mRevFragment.cancelEdit();
                mSendFragment.cancelEdit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mDataBinding.viewPager.setAdapter(mFragmentPagerAdapter);
        mDataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Same count as the pager adapter: two tabs, or one in fromCall mode.
                return mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#AFAFAF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Titles follow mFragmentList's order: in fromCall mode the only tab, index 0, is
                // the sent list, so it gets the sent title, while normally index 0 is received and
                // index 1 is sent.
                if (index == 0) {
                    if (fromCall) {
                        simplePagerTitleView.setText("我发出的");
                    } else {
                        simplePagerTitleView.setText("我收到的");
                    }
                } else {
                    simplePagerTitleView.setText("我发出的");
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page, and onPageSelected then resets edit
                        // mode.
                        mDataBinding.viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3D74D5"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        mDataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE places dividers only between titles, and the divider padding insets
        // each of them by 30dp converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 30));
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours track swipes.
        ViewPagerHelper.bind(mDataBinding.magicIndicator1, mDataBinding.viewPager);
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_file_history);
    }


    @Override
    public void onSubscribeViewModel() {

    }

    /**
     * Switches only the title bar into edit mode and resets the count text to zero; the callers
     * put the fragments into edit mode themselves.
     */
    public void goEdit() {
        mDataBinding.titlebar.getRlCancel().setVisibility(View.VISIBLE);
        mDataBinding.titlebar.getRlDelete().setVisibility(View.VISIBLE);
        mDataBinding.titlebar.getRlMuty().setVisibility(View.GONE);
        mDataBinding.tvDes.setText("已选择0个文件");
    }

    /**
     * Reverses goEdit: the multi-select button returns and the count text is cleared.
     */
    public void hideEdit() {
        mDataBinding.titlebar.getRlCancel().setVisibility(View.GONE);
        mDataBinding.titlebar.getRlDelete().setVisibility(View.GONE);
        mDataBinding.titlebar.getRlMuty().setVisibility(View.VISIBLE);

        mDataBinding.tvDes.setText("");
    }


    /**
     * Replaces the count text; for example, num 3 yields "已选择3个文件". goEdit resets it to the 0
     * form.
     */
    public void setSelectNum(int num) {
        mDataBinding.tvDes.setText("已选择" + num + "个文件");
    }
}
