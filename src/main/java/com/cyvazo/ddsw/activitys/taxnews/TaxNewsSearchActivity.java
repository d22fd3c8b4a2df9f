/*
 * Runs a tax news search screen in which a search-history fragment and a search-result fragment
 * share one container, with one shown at a time. A search can start from the keyboard's search
 * key, from the title bar's right-hand text, or from goSearchResult. Each of these paths hides the
 * history, shows the results, hands the text to the result fragment and records it in history.
 * isShowResult tracks which fragment is visible, so the back button can step from results back to
 * history before it closes the activity.
 */
package com.cyvazo.ddsw.activitys.taxnews;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.coremodel.viewmodel.TaxNewsViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActTaxNewsSearchBinding;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/activity/taxsearch")
public class TaxNewsSearchActivity extends BaseActivity {

    private ActTaxNewsSearchBinding mDataBinding;
    private TaxNewsViewModel mViewModel;

    private TaxNewsSearchHisFragment mTaxNewsSearchHisFragment;
    private TaxNewsFragment mTaxNewsFragment;
    /**
     * True while the result fragment is the visible one. showResultFragment sets it,
     * showHistoryFragment clears it, and the back button reads it.
     */
    private boolean isShowResult = false;
    private CommonNavigator mCommonNavigator;

    /**
     * Also writes the term into the edit box so the box matches the results. It calls into both
     * fragments without a null check, so it relies on onInit having created them.
     */
    public void goSearchResult(String searchContent){
        mDataBinding.titlebar.getEditText().setText(searchContent);
        hideFragment( mTaxNewsSearchHisFragment);
        showResultFragment();
        mTaxNewsFragment.setSearchContent(searchContent);
        mTaxNewsSearchHisFragment.insertHistory(searchContent);
    }

    @Override
    public void onInit() {
        mDataBinding.titlebar.getEditText().clearFocus();
        mDataBinding.titlebar.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the search key, while other editor actions return false
                // and keep their default handling. The text is passed on as typed, and an empty
                // string is passed on too.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideFragment( mTaxNewsSearchHisFragment);
                    showResultFragment();
                    String content = textView.getEditableText().toString();
                    mTaxNewsFragment.setSearchContent(content);
                    mTaxNewsSearchHisFragment.insertHistory(content);
                    return true;
                }
                return false;
            }
        });
        mDataBinding.titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFragment( mTaxNewsSearchHisFragment);
                showResultFragment();
                String content = mDataBinding.titlebar.getEditText().getText().toString();
                mTaxNewsFragment.setSearchContent(content);
                mTaxNewsSearchHisFragment.insertHistory(content);
            }
        });
        mDataBinding.titlebar.getRlLeftBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From results, back returns to history instead of leaving. From history, it
                // closes the activity.
                if(isShowResult){
                    hideFragment( mTaxNewsFragment);
                    showHistoryFragment();
                }else{
                    finish();
                }
            }
        });
        // The result fragment is created first and hidden at once, so mTaxNewsFragment is never
        // null when a search handler runs. Showing history last leaves isShowResult false, so the
        // screen opens on history.
        showResultFragment();
        hideFragment( mTaxNewsFragment);
        showHistoryFragment();
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(TaxNewsViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_tax_news_search);
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {

    }


    /**
     * Only clears the edit box. The visible fragment and the result fragment's last search stay as
     * they were.
     */
    public void cleanSearchContent(View view){
        mDataBinding.titlebar.getEditText().setText("");
    }

    public void showHistoryFragment(){
        isShowResult = false;
        // The first call builds the fragment from its router path and adds it to fl_container.
        // Later calls show the same instance again.
        if(mTaxNewsSearchHisFragment == null){
            mTaxNewsSearchHisFragment = (TaxNewsSearchHisFragment)getFragment("/fragment/taxnewsSearchHistory");
            addFragment( mTaxNewsSearchHisFragment, R.id.fl_container);
        }else{
            showFragment( mTaxNewsSearchHisFragment);
        }
    }

    public void showResultFragment(){
        isShowResult = true;
        if(mTaxNewsFragment == null){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSearch",true);
            // The result fragment comes from the home-list route with isSearch set to true. Like
            // the history fragment, it is built once and then reused.
            mTaxNewsFragment = (TaxNewsFragment)getFragment("/fragment/taxnewsHomeList",bundle);
            addFragment(mTaxNewsFragment, R.id.fl_container);
        }else{
            showFragment( mTaxNewsFragment);
        }
    }

}
