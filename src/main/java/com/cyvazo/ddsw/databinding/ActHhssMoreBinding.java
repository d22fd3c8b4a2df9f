/*
 * Holds typed references to the three views of the act_hhss_more layout: a MagicIndicator, a title
 * bar and a ViewPager. Static factories create the binding by inflating that layout or by binding
 * a root view that is already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil's default and delegate. The ones that take it name R.layout.act_hhss_more and
 * cast the ViewDataBinding they get back.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActHhssMoreBinding extends ViewDataBinding {
    /**
     * The indicator and the pager are only referenced; nothing in this class connects them.
     */
    @NonNull
    public final MagicIndicator magicIndicator1;
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view is stored once in a final field; _localFieldCount goes to ViewDataBinding, and the
     * subclass passes 0.
     */
    protected ActHhssMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator1
        , CommonTitleBar titlebar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator1 = magicIndicator1;
        this.titlebar = titlebar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActHhssMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHhssMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic ViewDataBinding result is cast here; a layout resolved to another binding
        // class fails with ClassCastException.
        return (ActHhssMoreBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActHhssMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHhssMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the tree has no layout params until it is added.
        return (ActHhssMoreBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_more, null, false, bindingComponent);
    }
    public static ActHhssMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActHhssMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an act_hhss_more layout, since this layout id chooses the
        // binding that is built.
        return (ActHhssMoreBinding) bind(bindingComponent, view, R.layout.act_hhss_more);
    }
}
