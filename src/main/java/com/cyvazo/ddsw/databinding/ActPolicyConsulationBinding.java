/*
 * Typed holder for the act_policy_consulation layout, together with a bindable PolicConsuActivity
 * handlers reference. It exposes two image views, a RecyclerView, two relative layouts, a text
 * view and a ZczxMainTitle title bar. Callers obtain an instance through the static factories,
 * which inflate the layout or bind an existing view, and then supply the activity through the
 * abstract setHandlers. The shorter overloads use the default binding component and forward to the
 * longer ones. The longer ones pass the act_policy_consulation resource id to DataBindingUtil and
 * cast the result.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity;
import com.cyvazo.ddsw.widgets.ZczxMainTitle;

public abstract class ActPolicyConsulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCallphone;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final RecyclerView recSearch;
    @NonNull
    public final RelativeLayout relViewone;
    @NonNull
    public final RelativeLayout relViewtwo;
    @NonNull
    public final TextView textTextone;
    @NonNull
    public final ZczxMainTitle titlebar;
    @Bindable
    protected PolicConsuActivity mHandlers;

    /**
     * Parameters come in alphabetical order of field name; each is stored once into a final field,
     * so the views cannot be swapped later.
     */
    protected ActPolicyConsulationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCallphone
        , ImageView imgTitle
        , RecyclerView recSearch
        , RelativeLayout relViewone
        , RelativeLayout relViewtwo
        , TextView textTextone
        , ZczxMainTitle titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCallphone = imgCallphone;
        this.imgTitle = imgTitle;
        this.recSearch = recSearch;
        this.relViewone = relViewone;
        this.relViewtwo = relViewtwo;
        this.textTextone = textTextone;
        this.titlebar = titlebar;
    }

    /**
     * Abstract, so the concrete binding decides how a new handlers value is stored and whether it
     * triggers a rebind.
     */
    public abstract void setHandlers(@Nullable PolicConsuActivity handlers);

    @Nullable
    public PolicConsuActivity getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActPolicyConsulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPolicyConsulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPolicyConsulationBinding) DataBindingUtil.<ActPolicyConsulationBinding>inflate(inflater, R.layout.act_policy_consulation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPolicyConsulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPolicyConsulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ActPolicyConsulationBinding) DataBindingUtil.<ActPolicyConsulationBinding>inflate(inflater, R.layout.act_policy_consulation, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from act_policy_consulation instead of inflating a new one.
     */
    public static ActPolicyConsulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view's tree came from act_policy_consulation.
     */
    public static ActPolicyConsulationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActPolicyConsulationBinding)bind(bindingComponent, view, R.layout.act_policy_consulation);
    }
}
