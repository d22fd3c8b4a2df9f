/*
 * Holds typed references to the act_hhss_detail layout's views: a title bar, four TextViews (title
 * name, tax type, status and publish time) and an AutoSizeWebview. Static factories inflate that
 * layout or bind to a root view that is already inflated. Overloads without a DataBindingComponent
 * supply DataBindingUtil's default and delegate. The others name R.layout.act_hhss_detail and cast
 * the ViewDataBinding result to this type.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.AutoSizeWebview;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActHhssDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final TextView tvPublishTime;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTaxType;
    @NonNull
    public final TextView tvTitleName;
    /**
     * Declared as AutoSizeWebview rather than WebView, so callers can use that class's own methods
     * without casting.
     */
    @NonNull
    public final AutoSizeWebview webview;

    /**
     * The four TextView parameters share one type, so the subclass must pass them in exactly this
     * order; a swap would compile and silently misassign fields.
     */
    protected ActHhssDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titlebar
        , TextView tvPublishTime
        , TextView tvStatus
        , TextView tvTaxType
        , TextView tvTitleName
        , AutoSizeWebview webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.tvPublishTime = tvPublishTime;
        this.tvStatus = tvStatus;
        this.tvTaxType = tvTaxType;
        this.tvTitleName = tvTitleName;
        this.webview = webview;
    }

    @NonNull
    public static ActHhssDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHhssDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates as ViewDataBinding and then casts, so a layout that resolves to another binding
        // class fails here with ClassCastException.
        return (ActHhssDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActHhssDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHhssDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same cast as above, for a tree with no parent and no attachment.
        return (ActHhssDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_detail, null, false, bindingComponent);
    }
    public static ActHhssDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActHhssDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an act_hhss_detail layout, since this layout id chooses
        // the binding that is built.
        return (ActHhssDetailBinding) bind(bindingComponent, view, R.layout.act_hhss_detail);
    }
}
