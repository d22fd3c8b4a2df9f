/*
 * Holds typed references to the button and six text views of the act_enterprise_info layout, plus
 * a bindable EnterpriseInfoActivity that serves as the click handler. The inflate and bind
 * overloads all go through DataBindingUtil or ViewDataBinding.bind with that layout id, and they
 * use the default DataBindingComponent when no component is passed. The subclass provides
 * setHandlers and the listener wiring.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.EnterpriseInfoActivity;

public abstract class ActEnterpriseInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNsrmc;

  @NonNull
  public final TextView tvNsrsbh;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSfznum;

  /**
   * Is null until the subclass's setHandlers stores a value; getHandlers returns it unchanged.
   */
  @Bindable
  protected EnterpriseInfoActivity mHandlers;

  /**
   * Keeps each view that the subclass took from the bindings array in a final field; the text
   * views are exposed for callers to fill in directly, since nothing here binds text.
   */
  protected ActEnterpriseInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, TextView tvDuty, TextView tvName, TextView tvNsrmc,
      TextView tvNsrsbh, TextView tvPhone, TextView tvSfznum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.tvDuty = tvDuty;
    this.tvName = tvName;
    this.tvNsrmc = tvNsrmc;
    this.tvNsrsbh = tvNsrsbh;
    this.tvPhone = tvPhone;
    this.tvSfznum = tvSfznum;
  }

  public abstract void setHandlers(@Nullable EnterpriseInfoActivity handlers);

  @Nullable
  public EnterpriseInfoActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated from act_enterprise_info; attachToRoot controls whether it is added to
    // root or root only provides layout parameters.
    return DataBindingUtil.<ActEnterpriseInfoBinding>inflate(inflater, R.layout.act_enterprise_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view.
    return DataBindingUtil.<ActEnterpriseInfoBinding>inflate(inflater, R.layout.act_enterprise_info, null, false, bindingComponent);
  }

  public static ActEnterpriseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActEnterpriseInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for a view that already exists; this is valid only for a view from
    // act_enterprise_info.
    return (ActEnterpriseInfoBinding)bind(bindingComponent, view, R.layout.act_enterprise_info);
  }
}
