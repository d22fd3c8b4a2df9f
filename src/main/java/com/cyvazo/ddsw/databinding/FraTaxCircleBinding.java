/*
 * Declares the fra_tax_circle binding type: the XRecyclerView rcvCircle and a bindable
 * CircleFragment mHandlers. The static inflate overloads create the layout through
 * DataBindingUtil, and bind wraps an existing view. Overloads without a component fall back to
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

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.CircleFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class FraTaxCircleBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView rcvCircle;
    /**
     * FraTaxCircleBindingImpl uses this fragment's publish method as the click handler for the
     * layout's image view.
     */
    @Bindable
    protected CircleFragment mHandlers;

    protected FraTaxCircleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView rcvCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvCircle = rcvCircle;
    }

    /**
     * The implementation stores the fragment and requests a rebind; null removes the image view's
     * click listener.
     */
    public abstract void setHandlers(@Nullable CircleFragment handlers);

    @Nullable
    public CircleFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraTaxCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The checked cast throws ClassCastException if the resource does not yield this binding
        // class.
        return (FraTaxCircleBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_tax_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraTaxCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraTaxCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root.
        return (FraTaxCircleBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_tax_circle, null, false, bindingComponent);
    }
    public static FraTaxCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraTaxCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from fra_tax_circle, or the cast fails.
        return (FraTaxCircleBinding) bind(bindingComponent, view, R.layout.fra_tax_circle);
    }
}
