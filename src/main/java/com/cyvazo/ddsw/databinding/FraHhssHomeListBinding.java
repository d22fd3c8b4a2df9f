/*
 * Declares the RecyclerView handle and the HhssHomeListFragment handlers variable for the
 * fra_hhss_home_list layout, along with static inflate and bind factories. Every factory resolves
 * through DataBindingUtil for that layout and casts the result to this type, and overloads lacking
 * a component pass DataBindingUtil's default one. A subclass supplies setHandlers, while
 * getHandlers returns the mHandlers field as last stored.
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
import com.cyvazo.ddsw.fragments.hhss.HhssHomeListFragment;

public abstract class FraHhssHomeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcyNews;
    @Bindable
    protected HhssHomeListFragment mHandlers;

    /**
     * The recycler view arrives already found and cast by the subclass, and is fixed for the
     * binding's life since the field is final.
     */
    protected FraHhssHomeListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rcyNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyNews = rcyNews;
    }
    public abstract void setHandlers(@Nullable HhssHomeListFragment handlers);
    @Nullable
    public HhssHomeListFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraHhssHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHhssHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_home_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraHhssHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHhssHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_home_list, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static FraHhssHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraHhssHomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeListBinding)bind(bindingComponent, view, R.layout.fra_hhss_home_list);
    }
}
