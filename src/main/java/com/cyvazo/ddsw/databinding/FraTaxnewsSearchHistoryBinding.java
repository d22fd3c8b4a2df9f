/*
 * Declares the binding type for the fra_taxnews_search_history layout. It holds the rcvHistory
 * RecyclerView and the bindable handlers fragment, and offers static inflate and bind entry
 * points. The fragment reaches the binding only through the abstract setHandlers, which the
 * subclass implements to store it in mHandlers and schedule a rebind. getHandlers just reads that
 * field back.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment;

public abstract class FraTaxnewsSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvHistory;
    @Bindable
    protected TaxNewsSearchHisFragment mHandlers;

    protected FraTaxnewsSearchHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcvHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvHistory = rcvHistory;
    }
    public abstract void setHandlers(@Nullable TaxNewsSearchHisFragment Handlers);

    @Nullable
    public TaxNewsSearchHisFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraTaxnewsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxnewsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id and builds its concrete binding. With
        // attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return (FraTaxnewsSearchHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fra_taxnews_search_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FraTaxnewsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxnewsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view comes back detached and without parent layout params.
        return (FraTaxnewsSearchHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fra_taxnews_search_history, null, false, bindingComponent);
    }

    public static FraTaxnewsSearchHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraTaxnewsSearchHistoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root of a view inflated from fra_taxnews_search_history. The cast assumes
        // the binding found for that layout is of this type.
        return (FraTaxnewsSearchHistoryBinding)bind(bindingComponent, view, com.cyvazo.ddsw.R.layout.fra_taxnews_search_history);
    }
}
