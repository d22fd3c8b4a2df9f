/*
 * Gives typed access to the views of the act_leave_msg_back layout and holds one bindable handler
 * of type LeaveMessageBackActivity. An instance comes either from inflating the layout through an
 * inflate overload or from wrapping an already inflated view with bind. Both routes end in
 * DataBindingUtil or ViewDataBinding, which build the concrete subclass that fills the view
 * fields. The four-argument inflate and the two-argument bind do the work, and the shorter
 * overloads only supply the default DataBindingComponent.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActLeaveMsgBackBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imgViewOne;
    @NonNull
    public final RelativeLayout relMsgBack;
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final TextView txtMsgHasback;
    @NonNull
    public final TextView txtMsgMsg;
    @NonNull
    public final TextView txtMsgNoback;
    @NonNull
    public final TextView txtMsgTime;
    @NonNull
    public final TextView txtMsgTitle;
    /**
     * Object whose methods the layout may call; the concrete subclass decides whether changing it
     * schedules a rebind.
     */
    @Bindable
    protected  com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity mHandlers;

    /**
     * Receives views the subclass has already located and keeps them in final fields;
     * _localFieldCount goes to the base class, which uses it to size its tracking of observed
     * fields.
     */
    protected ActLeaveMsgBackBinding(android.databinding.DataBindingComponent _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView imgViewOne,
        RelativeLayout relMsgBack,
        CommonTitleBar titlebar,
        TextView txtMsgHasback,
        TextView txtMsgMsg,
        TextView txtMsgNoback,
        TextView txtMsgTime,
        TextView txtMsgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgViewOne = imgViewOne;
        this.relMsgBack = relMsgBack;
        this.titlebar = titlebar;
        this.txtMsgHasback = txtMsgHasback;
        this.txtMsgMsg = txtMsgMsg;
        this.txtMsgNoback = txtMsgNoback;
        this.txtMsgTime = txtMsgTime;
        this.txtMsgTitle = txtMsgTitle;
    }

    @Nullable
    public com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Left abstract so the concrete binding decides whether storing a new handler marks anything
     * dirty.
     */
    public abstract void setHandlers(@Nullable com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity mHandlers);


    @NonNull
    public static ActLeaveMsgBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates act_leave_msg_back with the given component; with attachToRoot true the new tree is
     * added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActLeaveMsgBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLeaveMsgBackBinding)android.databinding.DataBindingUtil.<ActLeaveMsgBackBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_leave_msg_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLeaveMsgBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLeaveMsgBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached until the caller adds it to a
        // container.
        return (ActLeaveMsgBackBinding)android.databinding.DataBindingUtil.<ActLeaveMsgBackBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_leave_msg_back, null, false, bindingComponent);
    }
    public static ActLeaveMsgBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from act_leave_msg_back, passing this layout's id so the base
     * class can choose the matching binding class.
     */
    public static ActLeaveMsgBackBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLeaveMsgBackBinding)bind(bindingComponent, view, com.cyvazo.ddsw.R.layout.act_leave_msg_back);
    }
}
