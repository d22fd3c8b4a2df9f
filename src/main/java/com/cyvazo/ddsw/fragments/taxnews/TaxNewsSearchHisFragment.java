/*
 * Shows the stored search history as a two-column grid, newest first, and hands a tapped entry's
 * text to the hosting search activity. insertHistory and deleteHistory change the store in
 * asynchronous transactions, and both their success and error callbacks call refreshList.
 * refreshList swaps in a fresh async query whose listener copies the results into mRecordList and
 * redraws the adapter. onInit reads mDataBinding, so onInitDataBinding must have run first.
 */
package com.cyvazo.ddsw.fragments.taxnews;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.common.recyclerview.FOnRVItemClickListener;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TaxnewsHistoryRecord;
import com.bratenix.coremodel.viewmodel.TaxNewsViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.taxnews.TaxNewsSearchActivity;
import com.cyvazo.ddsw.databinding.FraTaxnewsSearchHistoryBinding;
import com.zhy.sample.demo_recyclerview.HistoryGridDividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/fragment/taxnewsSearchHistory")
public class TaxNewsSearchHisFragment extends BaseFragment {
    private FraTaxnewsSearchHistoryBinding mDataBinding;
    private TaxNewsViewModel mViewModel;
    /**
     * The same list object is given to the adapter and later cleared and refilled in place, so
     * click positions index what is on screen.
     */
    private List<TaxnewsHistoryRecord> mRecordList = new ArrayList<>();
    private FRecyclerViewAdapter mAdapter;
    // One store instance for this screen, closed with it, and the one query that refreshList listens to.
    private Realm mRealm = Realm.getInstance(RealmConstant.getRealmConfig());
    private RealmResults<TaxnewsHistoryRecord> mHistoryResults;

    @Override
    public void onInit() {
        mAdapter = new FRecyclerViewAdapter<TaxnewsHistoryRecord>(mDataBinding.rcvHistory, R.layout.item_taxnews_history) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, TaxnewsHistoryRecord item) {
                helper.setText(R.id.tv_content, item.getContent());
            }
        };
        mAdapter.setData(mRecordList);
        // The host activity is cast to TaxNewsSearchActivity, so this fragment only works inside
        // that activity.
        mAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ((TaxNewsSearchActivity) getActivity()).goSearchResult(mRecordList.get(position).getContent());
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mDataBinding.rcvHistory.setLayoutManager(layoutManager);
        mDataBinding.rcvHistory.addItemDecoration(new HistoryGridDividerItemDecoration(getActivity()));
        mDataBinding.rcvHistory.setAdapter(mAdapter);
        // The grid stays empty until the first query's listener fires.
        refreshList();
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(TaxNewsViewModel.class);
    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_taxnews_search_history, container, false);
        // Exposes this fragment to the layout's data-binding expressions, where a View-taking
        // method like deleteHistory can serve as a click handler.
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    /**
     * 按钮点击事件
     */
    public void deleteHistory(View v) {
        // The transaction body runs on a background thread with its own store instance, and the
        // callbacks return on the calling thread, where refreshList can use mRealm.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TaxnewsHistoryRecord> taxnewsHistoryRecords = realm.where(TaxnewsHistoryRecord.class).findAll();
                taxnewsHistoryRecords.deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                refreshList();
            }
        }, new Realm.Transaction.OnError() {

            @Override
            public void onError(Throwable error) {
                refreshList();
            }
        });
    }

    /**
     * 增加记录
     */
    public void insertHistory(final String content) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removing every record with the same text first means a repeated search leaves a
                // single entry rather than duplicates.
                if (realm.where(TaxnewsHistoryRecord.class).equalTo("content", content).findAll().size() > 0) {

                    realm.where(TaxnewsHistoryRecord.class).equalTo("content", content).findAll().deleteAllFromRealm();
                }
                TaxnewsHistoryRecord record = new TaxnewsHistoryRecord();
                record.setContent(content);
                // The delete and this insert share one transaction, so no reader sees the text
                // missing or doubled.
                realm.insertOrUpdate(record);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                refreshList();
            }
        }, new Realm.Transaction.OnError() {

            @Override
            public void onError(Throwable error) {
                refreshList();
            }
        });

    }

    /**
     * Runs an async query whose listener fires once results load and again whenever stored records
     * change. Each call replaces the previous query and its listener.
     */
    public void refreshList() {
        if (mHistoryResults != null) {
            // Dropping the old listener stops an earlier query from refilling mRecordList after a
            // newer one.
            mHistoryResults.removeAllChangeListeners();
        }
        mHistoryResults = mRealm.where(TaxnewsHistoryRecord.class).findAllAsync();
        mHistoryResults.addChangeListener(new RealmChangeListener<RealmResults<TaxnewsHistoryRecord>>() {
            @Override
            public void onChange(RealmResults<TaxnewsHistoryRecord> taxnewsHistoryRecords) {
                mRecordList.clear();
                // copyFromRealm gives detached objects, so list entries stay readable after the
                // store closes and are not changed by later writes.
                mRecordList.addAll(mRealm.copyFromRealm(taxnewsHistoryRecords));
                //对集合中的元素进行反转，使新搜索的内容在第一个
                Collections.reverse(mRecordList);
                mAdapter.notifyDataSetChanged(mRecordList);
            }
        });

    }

    @Override
    public void onSubscribeViewModel() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the getInstance call in the field initialiser, and the instance must not be
        // used after this.
        mRealm.close();
    }

}
