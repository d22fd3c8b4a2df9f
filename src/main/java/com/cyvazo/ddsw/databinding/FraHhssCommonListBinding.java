/*
 * Binds the fra_hhss_common_list layout and exposes its XRecyclerView as rcyNews, and declares no
 * bindable variable. The static inflate overloads create the layout through DataBindingUtil, and
 * bind attaches to a view that is already inflated. Overloads that take no DataBindingComponent
 * pass DataBindingUtil's default component.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvazo.ddsw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class FraHhssCommonListBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView rcyNews;

    protected FraHhssCommonListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView rcyNews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rcyNews is final and assigned once here, so a caller can keep the reference for as long
        // as the binding lives.
        this.rcyNews = rcyNews;
    }

    @NonNull
    public static FraHhssCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHhssCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is checked, so a ClassCastException is thrown if the layout resource yields a
        // binding of another class.
        return (FraHhssCommonListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_common_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraHhssCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHhssCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, no parent layout params are applied and the
        // caller must add the returned root view itself.
        return (FraHhssCommonListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_common_list, null, false, bindingComponent);
    }
    public static FraHhssCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraHhssCommonListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind, which returns the binding for a view inflated from
        // fra_hhss_common_list.
        return (FraHhssCommonListBinding) bind(bindingComponent, view, R.layout.fra_hhss_common_list);
    }
}
