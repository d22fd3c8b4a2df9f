/*
 * Abstract data binding class for the about layout. It exposes the version TextView as a public
 * field and offers static inflate and bind factories. The overloads without a component fall back
 * to DataBindingUtil's default component. bind looks up the binding for a view inflated from
 * act_about and casts it to this type. AboutActivity gets its instance from
 * DataBindingUtil.setContentView instead.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;

/**
 * Binding for R.layout.act_about: the version text. It declares no variables.
 */
public abstract class ActAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVersion;

    /**
     * Subclasses pass in the view found for tv_version. _localFieldCount is the number of observed
     * fields, and the concrete class passes zero.
     */
    protected ActAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated views join root; otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.<ActAboutBinding>inflate(inflater, R.layout.act_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return DataBindingUtil.<ActAboutBinding>inflate(inflater, R.layout.act_about, null, false, bindingComponent);
    }

    public static ActAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from act_about.
        return (ActAboutBinding)bind(bindingComponent, view, R.layout.act_about);
    }
}
