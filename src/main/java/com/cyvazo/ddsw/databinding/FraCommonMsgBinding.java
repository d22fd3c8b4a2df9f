/*
 * Exposes the XRecyclerView of R.layout.fra_common_msg as a public final field. Static inflate and
 * bind factories delegate to DataBindingUtil with that layout id, and the overloads without a
 * DataBindingComponent use the default one. The concrete subclass finds the list view and passes
 * it to the constructor.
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

public abstract class FraCommonMsgBinding extends ViewDataBinding {
    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView rcyMsg;

    protected FraCommonMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.jcodecraeer.xrecyclerview.XRecyclerView rcyMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and never reassigned, so callers can hold the reference for the
        // binding's life.
        this.rcyMsg = rcyMsg;
    }

    @NonNull
    public static FraCommonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraCommonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Otherwise a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.<FraCommonMsgBinding>inflate(inflater, R.layout.fra_common_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FraCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraCommonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false yields a detached tree with no parent layout parameters.
        return DataBindingUtil.<FraCommonMsgBinding>inflate(inflater, R.layout.fra_common_msg, null, false, bindingComponent);
    }

    public static FraCommonMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FraCommonMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from R.layout.fra_common_msg, since the layout id selects the binding
        // class returned.
        return (FraCommonMsgBinding)bind(bindingComponent, view, R.layout.fra_common_msg);
    }
}
