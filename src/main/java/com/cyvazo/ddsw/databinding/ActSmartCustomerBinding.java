/*
 * Holds the views of R.layout.act_smart_customer as public final fields: a send Button, a message
 * EditText, a LinearLayout container, a RecyclerView and a title bar. It also holds a handlers
 * variable of type SmartCustomerActivity. Every static inflate and bind overload funnels into
 * DataBindingUtil with that layout id, filling in the default DataBindingComponent when none is
 * passed. The concrete subclass supplies setHandlers, which turns the handler into click
 * listeners.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity;
import com.cyvazo.ddsw.widgets.CustomerTitleBar;

public abstract class ActSmartCustomerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editMsg;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RecyclerView recSearch;
    @NonNull
    public final CustomerTitleBar titlebar;
    @Bindable
    protected SmartCustomerActivity mHandlers;

    protected ActSmartCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSend
        , EditText editMsg
        , LinearLayout llContainer
        , RecyclerView recSearch
        , CustomerTitleBar titlebar
    ) {
        // The subclass passes 0 for _localFieldCount because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.editMsg = editMsg;
        this.llContainer = llContainer;
        this.recSearch = recSearch;
        this.titlebar = titlebar;
    }

    /**
     * Implementations store the handler, mark it dirty and schedule a rebind that wires the click
     * listeners to it.
     */
    public abstract void setHandlers(@Nullable SmartCustomerActivity handlers);

    @Nullable
    public SmartCustomerActivity getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActSmartCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSmartCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Otherwise a non-null root
        // only supplies layout parameters.
        return (ActSmartCustomerBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_smart_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSmartCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSmartCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the result is detached and has no layout parameters
        // from a parent.
        return (ActSmartCustomerBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_smart_customer, null, false, bindingComponent);
    }
    public static ActSmartCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActSmartCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from R.layout.act_smart_customer; the layout id selects which binding
        // class the library returns for it.
        return (ActSmartCustomerBinding) bind(bindingComponent, view, R.layout.act_smart_customer);
    }
}
