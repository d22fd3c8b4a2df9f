/*
 * Declares typed handles for seventeen views of the fra_home layout and a HomeFragment handlers
 * variable, together with static factories that inflate or bind that layout. The constructor
 * receives every view already located and cast and stores each in a final field, so the handles
 * are fixed once built. mHandlers is the one field that is not final and is changed by the
 * abstract setHandlers. Each factory ends in DataBindingUtil for fra_home and casts its result to
 * this type, falling back to the default component when none is given.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.HomeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FraHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeTitle;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llDuty;
    @NonNull
    public final LinearLayout llGsname;
    @NonNull
    public final LinearLayout llName;
    /**
     * The four tab containers are FrameLayouts despite the ll prefix their names share with the
     * LinearLayout fields.
     */
    @NonNull
    public final FrameLayout llTab1;
    @NonNull
    public final FrameLayout llTab2;
    @NonNull
    public final FrameLayout llTab3;
    @NonNull
    public final FrameLayout llTab4;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * Public and final, so callers can reach msgUnread, noticePager and the other views directly
     * but cannot swap them for other instances.
     */
    @NonNull
    public final TextView msgUnread;
    @NonNull
    public final ViewPager noticePager;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final FrameLayout rlNotice;
    @NonNull
    public final TextView tvDuty;
    @NonNull
    public final TextView tvGsname;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected HomeFragment mHandlers;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed through to
     * the base class; the remaining arguments follow the field order above.
     */
    protected FraHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivHomeTitle, LinearLayout llButton, LinearLayout llDuty, LinearLayout llGsname,
        LinearLayout llName, FrameLayout llTab1, FrameLayout llTab2, FrameLayout llTab3,
        FrameLayout llTab4, MagicIndicator magicIndicator, TextView msgUnread,
        ViewPager noticePager, RelativeLayout rlInfo, FrameLayout rlNotice, TextView tvDuty,
        TextView tvGsname, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeTitle = ivHomeTitle;
        this.llButton = llButton;
        this.llDuty = llDuty;
        this.llGsname = llGsname;
        this.llName = llName;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.magicIndicator = magicIndicator;
        this.msgUnread = msgUnread;
        this.noticePager = noticePager;
        this.rlInfo = rlInfo;
        this.rlNotice = rlNotice;
        this.tvDuty = tvDuty;
        this.tvGsname = tvGsname;
        this.tvName = tvName;
    }
    /**
     * Left to a subclass; getHandlers simply returns whatever mHandlers holds.
     */
    public abstract void setHandlers(@Nullable HomeFragment handlers);
    @Nullable
    public HomeFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FraHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the returned root must be
        // added to a container by the caller.
        return (FraHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_home, null, false, bindingComponent);
    }
    public static FraHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fra_home; the cast assumes the binding found for it
        // is of this type.
        return (FraHomeBinding)bind(bindingComponent, view, R.layout.fra_home);
    }
}
