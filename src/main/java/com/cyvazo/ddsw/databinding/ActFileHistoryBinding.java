/*
 * Holds typed references to the four views of the act_file_history layout: a FileHistoryTitleBar,
 * a MagicIndicator, a description TextView and a ViewPager. Static factories create the binding by
 * inflating that layout or by attaching to a root view that already exists. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to the matching overload. That
 * overload names R.layout.act_file_history and delegates to DataBindingUtil.inflate or
 * ViewDataBinding.bind.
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

public abstract class ActFileHistoryBinding extends ViewDataBinding {
    /**
     * magicIndicator1 and viewPager are only referenced here; nothing in this class links the
     * indicator to the pager.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1;
    @NonNull
    public final com.cyvazo.ddsw.widgets.FileHistoryTitleBar titlebar;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Fields are final and set only here, from views the subclass has already located, so a
     * binding never switches to other views.
     */
    protected ActFileHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1
        , com.cyvazo.ddsw.widgets.FileHistoryTitleBar titlebar
        , android.widget.TextView tvDes
        , android.support.v4.view.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator1 = magicIndicator1;
        this.titlebar = titlebar;
        this.tvDes = tvDes;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActFileHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFileHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument makes DataBindingUtil return this type directly, so no cast is needed,
        // unlike in bind below.
        return DataBindingUtil.<ActFileHistoryBinding>inflate(inflater, R.layout.act_file_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActFileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFileHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and attachToRoot false, so the inflated tree has no parent.
        return DataBindingUtil.<ActFileHistoryBinding>inflate(inflater, R.layout.act_file_history, null, false, bindingComponent);
    }

    public static ActFileHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActFileHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an act_file_history layout, since this layout id selects
        // the binding that is built; the cast relies on that.
        return (ActFileHistoryBinding)bind(bindingComponent, view, R.layout.act_file_history);
    }
}
