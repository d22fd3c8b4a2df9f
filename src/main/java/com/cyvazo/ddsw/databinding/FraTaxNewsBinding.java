/*
 * Declares the fra_tax_news binding type: the search text view, two search layouts, the news
 * XRecyclerView and a bindable TaxNewsFragment mHandlers. The four views are final and set once by
 * the constructor. The static inflate overloads create the layout through DataBindingUtil, and
 * bind attaches to an existing view. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class FraTaxNewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView edtTitleSearch;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSearchTitle;
    @NonNull
    public final XRecyclerView rcvNews;
    /**
     * Bindable property read through getHandlers; it is written only by the subclass's
     * setHandlers.
     */
    @Bindable
    protected TaxNewsFragment mHandlers;

    protected FraTaxNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView edtTitleSearch
        , LinearLayout llSearch
        , LinearLayout llSearchTitle
        , XRecyclerView rcvNews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTitleSearch = edtTitleSearch;
        this.llSearch = llSearch;
        this.llSearchTitle = llSearchTitle;
        this.rcvNews = rcvNews;
    }

    public abstract void setHandlers(@Nullable TaxNewsFragment handlers);

    @Nullable
    public TaxNewsFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraTaxNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The checked cast throws ClassCastException if the layout resource yields another binding
        // class.
        return (FraTaxNewsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_tax_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraTaxNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply and the root is left
        // unattached.
        return (FraTaxNewsBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_tax_news, null, false, bindingComponent);
    }
    public static FraTaxNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraTaxNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from fra_tax_news for this cast to succeed.
        return (FraTaxNewsBinding) bind(bindingComponent, view, R.layout.fra_tax_news);
    }
}
