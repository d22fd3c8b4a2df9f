/*
 * Declares the binding type for simple_pager_title_layout. It holds the layout's title ImageView
 * and TextView as final fields and offers static inflate and bind helpers. The type declares no
 * binding variables, so callers use the binding only to reach these two views after inflation.
 * Each helper passes the layout's resource id to DataBindingUtil and casts the result.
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

public abstract class SimplePagerTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView titleImg;
    @NonNull
    public final android.widget.TextView titleText;


    protected SimplePagerTitleLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView titleImg
        , android.widget.TextView titleText
    ) {
        // The base ViewDataBinding stores the root and the component. The two views are then fixed
        // for the life of this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleImg = titleImg;
        this.titleText = titleText;
    }

    @NonNull
    public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return (SimplePagerTitleLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.simple_pager_title_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the root view to a container itself.
        return (SimplePagerTitleLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.simple_pager_title_layout, null, false, bindingComponent);
    }

    public static SimplePagerTitleLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePagerTitleLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from simple_pager_title_layout. The cast assumes the
        // binding found for that layout is of this type.
        return (SimplePagerTitleLayoutBinding)bind(bindingComponent, view, R.layout.simple_pager_title_layout);
    }
}
