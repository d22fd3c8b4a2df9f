/*
 * Declares the typed view handles and the HhssHomeFragment handlers variable for the fra_hhss_home
 * layout, plus static factories that build them. Each inflate and bind overload ends in a
 * DataBindingUtil call for that layout whose result is cast to this type, so the layout must map
 * to a binding of this class. The overloads without a component fall back to DataBindingUtil's
 * default component. The view fields are filled once by the constructor and never reassigned,
 * while mHandlers is updated by a subclass's setHandlers.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FraHhssHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView edtTitleSearch;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final MagicIndicator magicIndicator1;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected HhssHomeFragment mHandlers;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already located and cast.
     */
    protected FraHhssHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView edtTitleSearch, LinearLayout llSearch, MagicIndicator magicIndicator1,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTitleSearch = edtTitleSearch;
        this.llSearch = llSearch;
        this.magicIndicator1 = magicIndicator1;
        this.viewPager = viewPager;
    }
    public abstract void setHandlers(@Nullable HhssHomeFragment handlers);
    @Nullable
    public HhssHomeFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FraHhssHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FraHhssHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FraHhssHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static FraHhssHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fra_hhss_home, null, false, bindingComponent);
    }
    public static FraHhssHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FraHhssHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FraHhssHomeBinding)bind(bindingComponent, view, R.layout.fra_hhss_home);
    }
}
