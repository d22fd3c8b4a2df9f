/*
 * Typed access to the views of the act_polic_message layout, together with a bindable
 * PolicMessageActivity handlers reference. The views are a CommonTitleBar, a title text view, a
 * message text view, and type, time and fen text views, each paired with an S-suffixed
 * counterpart. Static factories either inflate the layout or bind an existing view, and the short
 * overloads supply the default binding component. The subclass picks each view out of the mapped
 * bindings array and passes it to the constructor here.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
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
import com.cyvazo.ddsw.activitys.zczx.PolicMessageActivity;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActPolicMessageBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titlebar;
    @NonNull
    public final TextView txtMsgFen;
    @NonNull
    public final TextView txtMsgFenS;
    @NonNull
    public final TextView txtMsgMsg;
    @NonNull
    public final TextView txtMsgTime;
    @NonNull
    public final TextView txtMsgTimeS;
    @NonNull
    public final TextView txtMsgTitle;
    @NonNull
    public final TextView txtMsgType;
    @NonNull
    public final TextView txtMsgTypeS;
    @Bindable
    protected PolicMessageActivity mHandlers;

    /**
     * Parameters arrive in alphabetical order of field name, not layout order; the subclass must
     * pass each view in the matching position.
     */
    protected ActPolicMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titlebar
        , TextView txtMsgFen
        , TextView txtMsgFenS
        , TextView txtMsgMsg
        , TextView txtMsgTime
        , TextView txtMsgTimeS
        , TextView txtMsgTitle
        , TextView txtMsgType
        , TextView txtMsgTypeS
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.txtMsgFen = txtMsgFen;
        this.txtMsgFenS = txtMsgFenS;
        this.txtMsgMsg = txtMsgMsg;
        this.txtMsgTime = txtMsgTime;
        this.txtMsgTimeS = txtMsgTimeS;
        this.txtMsgTitle = txtMsgTitle;
        this.txtMsgType = txtMsgType;
        this.txtMsgTypeS = txtMsgTypeS;
    }

    /**
     * The shown subclass only stores the reference, without marking anything dirty or requesting a
     * rebind.
     */
    public abstract void setHandlers(@Nullable PolicMessageActivity handlers);

    @Nullable
    public PolicMessageActivity getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActPolicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPolicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPolicMessageBinding) DataBindingUtil.<ActPolicMessageBinding>inflate(inflater, R.layout.act_polic_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPolicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPolicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root element's layout params are not applied until the
        // caller adds the view to a container.
        return (ActPolicMessageBinding) DataBindingUtil.<ActPolicMessageBinding>inflate(inflater, R.layout.act_polic_message, null, false, bindingComponent);
    }

    public static ActPolicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an act_polic_message tree, because the result is cast to this
     * type.
     */
    public static ActPolicMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActPolicMessageBinding)bind(bindingComponent, view, R.layout.act_polic_message);
    }
}
