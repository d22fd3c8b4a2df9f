/*
 * Typed view holder for the act_operator layout: three call buttons, the root frame and the main
 * linear layout, plus a bindable OperatorActivity handlers reference. Callers obtain an instance
 * through the static factories, which inflate the layout or bind an existing view, then pass the
 * activity to setHandlers. The subclass implementation stores it and schedules a rebind so the
 * buttons receive click listeners. The shorter factory overloads substitute the default binding
 * component and delegate to the full ones.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.OperatorActivity;

public abstract class ActOperatorBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCall1;
    @NonNull
    public final ImageButton btnCall2;
    @NonNull
    public final ImageButton btnCall3;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final LinearLayout llMain;
    @Bindable
    protected OperatorActivity mHandlers;

    /**
     * Parameters come in alphabetical order of field name; each is stored once into a final field.
     */
    protected ActOperatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnCall1
        , ImageButton btnCall2
        , ImageButton btnCall3
        , FrameLayout flRoot
        , LinearLayout llMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall1 = btnCall1;
        this.btnCall2 = btnCall2;
        this.btnCall3 = btnCall3;
        this.flRoot = flRoot;
        this.llMain = llMain;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the listener change
     * is applied on the next pass rather than at once.
     */
    public abstract void setHandlers(@Nullable OperatorActivity handlers);

    @Nullable
    public OperatorActivity getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActOperatorBinding) DataBindingUtil.<ActOperatorBinding>inflate(inflater, R.layout.act_operator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view itself.
        return (ActOperatorBinding) DataBindingUtil.<ActOperatorBinding>inflate(inflater, R.layout.act_operator, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from act_operator rather than inflating a new one.
     */
    public static ActOperatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActOperatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActOperatorBinding)bind(bindingComponent, view, R.layout.act_operator);
    }
}
