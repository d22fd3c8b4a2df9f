/*
 * Abstract binding for the call-out layout, exposing the hang-up button and queue text that
 * CallOutActivity uses. The inflate overloads without a component use DataBindingUtil's default
 * one. bind casts the binding found for a view inflated from act_call_out. The layout declares no
 * variables, so callers set the views' content directly.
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
import android.widget.Button;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

public abstract class ActCallOutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHangUp;
    @NonNull
    public final TextView tvQueue;

    /**
     * The concrete class passes the views in, read from its bindings array by slot.
     */
    protected ActCallOutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnHangUp
        , TextView tvQueue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHangUp = btnHangUp;
        this.tvQueue = tvQueue;
    }

    @NonNull
    public static ActCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the views join root; otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.<ActCallOutBinding>inflate(inflater, R.layout.act_call_out, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCallOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCallOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return DataBindingUtil.<ActCallOutBinding>inflate(inflater, R.layout.act_call_out, null, false, bindingComponent);
    }

    public static ActCallOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCallOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from act_call_out.
        return (ActCallOutBinding)bind(bindingComponent, view, R.layout.act_call_out);
    }
}
