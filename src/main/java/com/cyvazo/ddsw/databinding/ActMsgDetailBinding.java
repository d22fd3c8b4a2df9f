/*
 * Exposes the title, time and content TextViews of the act_msg_detail layout, together with the
 * static ways to obtain them. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.act_msg_detail, which constructs the concrete subclass and passes the three views to
 * the protected constructor. This class has no variables or setters, so callers set text on the
 * views directly.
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

public abstract class ActMsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvMsgTitle;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The subclass supplies the views in this parameter order, casting each one from its mapped
     * slot; _localFieldCount comes in as 0.
     */
    protected ActMsgDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvMsgTitle
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvMsgTitle = tvMsgTitle;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActMsgDetailBinding>inflate(inflater, R.layout.act_msg_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // to a container.
        return DataBindingUtil.<ActMsgDetailBinding>inflate(inflater, R.layout.act_msg_detail, null, false, bindingComponent);
    }

    public static ActMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActMsgDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from act_msg_detail, since that layout id is what selects
        // this binding class.
        return (ActMsgDetailBinding)bind(bindingComponent, view, R.layout.act_msg_detail);
    }
}
