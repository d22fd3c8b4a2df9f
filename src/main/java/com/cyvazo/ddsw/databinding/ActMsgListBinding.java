/*
 * Gives typed access to the act_msg_list layout, whose only exposed view is the container frame,
 * and offers static factories that either inflate that layout or wrap a view that is already
 * inflated. The shorter overloads supply DataBindingUtil's default binding component and forward
 * to the longer ones. The longer ones pass the act_msg_list resource id to DataBindingUtil and
 * cast the result to this type.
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
import android.widget.FrameLayout;

import com.cyvazo.ddsw.R;

public abstract class ActMsgListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    protected ActMsgListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

    @NonNull
    public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMsgListBinding) DataBindingUtil.<ActMsgListBinding>inflate(inflater, R.layout.act_msg_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return (ActMsgListBinding) DataBindingUtil.<ActMsgListBinding>inflate(inflater, R.layout.act_msg_list, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from act_msg_list instead of inflating a new one; the view
     * must come from that layout for the cast to hold.
     */
    public static ActMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActMsgListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActMsgListBinding)bind(bindingComponent, view, R.layout.act_msg_list);
    }
}
