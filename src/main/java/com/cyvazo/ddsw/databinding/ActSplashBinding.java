/*
 * Provides inflate and bind entry points for R.layout.act_splash that all delegate to
 * DataBindingUtil, using the default DataBindingComponent when the caller gives none. Overloads
 * without a parent produce a detached tree. The class adds no view fields or variables of its own.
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

/**
 * Binding for R.layout.act_splash, which has no variables and no views with ids.
 */
public abstract class ActSplashBinding extends ViewDataBinding {

    protected ActSplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // Only forwards to the base binding; the subclass passes the local field count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Otherwise a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.<ActSplashBinding>inflate(inflater, R.layout.act_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false leaves the root detached and without parent layout parameters.
        return DataBindingUtil.<ActSplashBinding>inflate(inflater, R.layout.act_splash, null, false, bindingComponent);
    }

    public static ActSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActSplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from R.layout.act_splash, since the layout id selects the binding
        // class the library returns.
        return (ActSplashBinding)bind(bindingComponent, view, R.layout.act_splash);
    }
}
