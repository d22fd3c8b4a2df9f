/*
 * Exposes typed references to eighteen views of the act_login layout, among them several EditText
 * inputs, image views, LinearLayout and FrameLayout containers, text views and the login button,
 * plus one bindable LoginActivity handler. Callers get an instance by inflating act_login through
 * an inflate overload or by wrapping an inflated view with bind. Both paths reach DataBindingUtil
 * or ViewDataBinding, which create the concrete subclass that supplies the views. The
 * four-argument inflate and two-argument bind do the work; the shorter forms only add the default
 * DataBindingComponent.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActLoginBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etCaptcha;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhoneNm;
    @NonNull
    public final EditText etPicCaptcha;
    @NonNull
    public final FrameLayout flFace;
    @NonNull
    public final ImageView imgPasstype;
    @NonNull
    public final ImageView imgPicCaptcha;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llFace;
    @NonNull
    public final LinearLayout llForm;
    @NonNull
    public final FrameLayout loginRoot;
    @NonNull
    public final TextView tvForgetPsw;
    @NonNull
    public final TextView tvGetCaptcha;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLogintypeSwitch;
    @NonNull
    public final TextView tvReg;
    /**
     * Handler object the layout may call into; whether changing it schedules a rebind is decided
     * by the concrete subclass through setHandlers.
     */
    @Bindable
    protected  com.cyvazo.ddsw.activitys.LoginActivity mHandlers;

    /**
     * Takes the views in alphabetical field order; a subclass must pass them in exactly this
     * order, because several neighbours share a type, e.g. five EditText arguments in a row, and a
     * swap would still compile.
     */
    protected ActLoginBinding(android.databinding.DataBindingComponent _bindingComponent,
        View _root,
        int _localFieldCount,
        Button btnLogin,
        EditText etAccount,
        EditText etCaptcha,
        EditText etPassword,
        EditText etPhoneNm,
        EditText etPicCaptcha,
        FrameLayout flFace,
        ImageView imgPasstype,
        ImageView imgPicCaptcha,
        ImageView ivHead,
        LinearLayout llFace,
        LinearLayout llForm,
        FrameLayout loginRoot,
        TextView tvForgetPsw,
        TextView tvGetCaptcha,
        TextView tvHint,
        TextView tvLogintypeSwitch,
        TextView tvReg) {
        // _localFieldCount passes through to the base class, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etAccount = etAccount;
        this.etCaptcha = etCaptcha;
        this.etPassword = etPassword;
        this.etPhoneNm = etPhoneNm;
        this.etPicCaptcha = etPicCaptcha;
        this.flFace = flFace;
        this.imgPasstype = imgPasstype;
        this.imgPicCaptcha = imgPicCaptcha;
        this.ivHead = ivHead;
        this.llFace = llFace;
        this.llForm = llForm;
        this.loginRoot = loginRoot;
        this.tvForgetPsw = tvForgetPsw;
        this.tvGetCaptcha = tvGetCaptcha;
        this.tvHint = tvHint;
        this.tvLogintypeSwitch = tvLogintypeSwitch;
        this.tvReg = tvReg;
    }

    @Nullable
    public com.cyvazo.ddsw.activitys.LoginActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Left abstract so the concrete binding decides whether storing the handler marks anything
     * dirty.
     */
    public abstract void setHandlers(@Nullable com.cyvazo.ddsw.activitys.LoginActivity mHandlers);


    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates act_login with the given component; attachToRoot true adds the tree to root,
     * otherwise root only provides layout parameters.
     */
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLoginBinding)android.databinding.DataBindingUtil.<ActLoginBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root stays detached until the caller adds it
        // somewhere.
        return (ActLoginBinding)android.databinding.DataBindingUtil.<ActLoginBinding>inflate(inflater, com.cyvazo.ddsw.R.layout.act_login, null, false, bindingComponent);
    }
    public static ActLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the act_login layout id so the base class can choose the matching binding class for
     * the given view.
     */
    public static ActLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActLoginBinding)bind(bindingComponent, view, com.cyvazo.ddsw.R.layout.act_login);
    }
}
