/*
 * Gives typed access to the two views of the act_common_webview layout, and offers static
 * factories that build the binding either by inflating that layout or by wrapping a view that is
 * already inflated. Each factory without a DataBindingComponent fills in DataBindingUtil's default
 * component and delegates to its counterpart that takes one. The layout resource is named only in
 * those counterparts, so a change of layout id touches three calls.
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
import android.webkit.WebView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

/**
 * Binding for R.layout.act_common_webview: a title bar over a web view. It declares no variables.
 */
public abstract class ActCommonWebviewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass located; being final, it refers
     * to the same view for the binding's whole lifetime.
     */
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final WebView webview;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because no
     * observable fields are watched.
     */
    protected ActCommonWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titlebar
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.webview = webview;
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; root may be null, and then no
        // parent layout params can be applied.
        return DataBindingUtil.<ActCommonWebviewBinding>inflate(inflater, R.layout.act_common_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the returned tree has no layout params
        // until it is added somewhere.
        return DataBindingUtil.<ActCommonWebviewBinding>inflate(inflater, R.layout.act_common_webview, null, false, bindingComponent);
    }

    public static ActCommonWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCommonWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an act_common_webview layout, because the layout id
        // passed here chooses which binding is built.
        return (ActCommonWebviewBinding)bind(bindingComponent, view, R.layout.act_common_webview);
    }
}
