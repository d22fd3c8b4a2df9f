/*
 * Gives typed access to the commit button, message input, title bar and counter text of the
 * act_leave_msg layout, and holds one bindable LeaveMessageActivity handler. Instances come from
 * the inflate overloads, which create views from the layout, or from bind, which wraps an already
 * inflated view; the shorter overloads forward with the default DataBindingComponent.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActLeaveMsgBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText editMsg;
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final TextView txtNumber;
    /**
     * Handler whose commit method the concrete binding wires to btnCommit.
     */
    @Bindable
    protected  com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity mHandlers;

    /**
     * Receives the views located by the subclass; _localFieldCount passes through to the base
     * class for its observed-field tracking.
     */
    protected ActLeaveMsgBinding(android.databinding.DataBindingComponent _bindingComponent,
        View _root,
        int _localFieldCount,
        Button btnCommit,
        EditText editMsg,
        CommonTitleBar titlebar,
        TextView txtNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.editMsg = editMsg;
        this.titlebar = titlebar;
        this.txtNumber = txtNumber;
    }

    @Nullable
    public com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Left abstract so the concrete binding can mark itself dirty and rebuild the click listener
     * when the handler changes.
     */
    public abstract void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity mHandlers);


    @NonNull
    public static ActLeaveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActLeaveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLeaveMsgBinding)android.databinding.DataBindingUtil.<ActLeaveMsgBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_leave_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLeaveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return (ActLeaveMsgBinding)android.databinding.DataBindingUtil.<ActLeaveMsgBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_leave_msg, null, false, bindingComponent);
    }
    public static ActLeaveMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id so the base class can choose the matching binding class for the
     * given view.
     */
    public static ActLeaveMsgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLeaveMsgBinding)bind(bindingComponent, view, com.cyvazo.ddsw.R.layout.act_leave_msg);
    }
}
