/*
 * Declares the fra_person binding type: nine final view references set once by the constructor,
 * plus the bindable mHandlers fragment that a subclass sets through setHandlers. The static
 * inflate overloads create the layout through DataBindingUtil, and bind wraps a view that already
 * exists. Overloads without a DataBindingComponent use DataBindingUtil's default component.
 * getHandlers only reads the field, so it returns null until setHandlers has run.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.PersonFragment;

/**
 * Binding for R.layout.fra_person: avatar, name, enterprise and the entries, whose clicks go to
 * handlers.onEntryClick.
 */
public abstract class FraPersonBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llAbout;
    @NonNull
    public final LinearLayout llEnterprise;
    @NonNull
    public final LinearLayout llFileHistory;
    @NonNull
    public final LinearLayout llMsg;
    @NonNull
    public final LinearLayout llZhuxiao;
    @NonNull
    public final TextView tvEnterprise;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected PersonFragment mHandlers;

    protected FraPersonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button btnLogout, ImageView ivAvatar, LinearLayout llAbout, LinearLayout llEnterprise,
        LinearLayout llFileHistory, LinearLayout llMsg, LinearLayout llZhuxiao,
        TextView tvEnterprise, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.ivAvatar = ivAvatar;
        this.llAbout = llAbout;
        this.llEnterprise = llEnterprise;
        this.llFileHistory = llFileHistory;
        this.llMsg = llMsg;
        this.llZhuxiao = llZhuxiao;
        this.tvEnterprise = tvEnterprise;
        this.tvName = tvName;
    }

    /**
     * FraPersonBindingImpl stores the fragment, marks it dirty and schedules a rebind; passing
     * null leaves the clickable views without a listener.
     */
    public abstract void setHandlers(@Nullable PersonFragment handlers);

    @Nullable
    public PersonFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument is this class, so the return value is cast implicitly; a layout that
        // yields another binding class still fails with ClassCastException.
        return DataBindingUtil.<FraPersonBinding>inflate(inflater, R.layout.fra_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view is not attached and gets no parent layout params.
        return DataBindingUtil.<FraPersonBinding>inflate(inflater, R.layout.fra_person, null, false, bindingComponent);
    }
    public static FraPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails unless the view was inflated from fra_person.
        return (FraPersonBinding)bind(bindingComponent, view, R.layout.fra_person);
    }
}
