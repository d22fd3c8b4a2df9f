/*
 * Holds typed references to the views of the act_edit_enterprise layout, plus a bindable
 * EditEnterpriseActivity that supplies the click handlers. Every static inflate and bind overload
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the
 * views, implements setHandlers and attaches the listeners, so callers obtain instances through
 * these factories rather than the protected constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.enterprisemanager.EditEnterpriseActivity;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActEditEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtTaxName;

  @NonNull
  public final EditText edtTaxNum;

  @NonNull
  public final ImageView ivAreaDownArrow;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDuty;

  /**
   * Starts as null and stays null until the subclass's setHandlers stores a value here;
   * getHandlers returns whatever was last stored.
   */
  @Bindable
  protected EditEnterpriseActivity mHandlers;

  /**
   * Receives views that the subclass has already pulled out of the layout's bindings array and
   * keeps each one in a final field, so the views stay fixed for the life of the binding.
   */
  protected ActEditEnterpriseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText edtAddress, EditText edtTaxName,
      EditText edtTaxNum, ImageView ivAreaDownArrow, ImageView ivDownArrow,
      LinearLayout llBottom, CommonTitleBar titlebar, TextView tvArea, TextView tvDuty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.edtAddress = edtAddress;
    this.edtTaxName = edtTaxName;
    this.edtTaxNum = edtTaxNum;
    this.ivAreaDownArrow = ivAreaDownArrow;
    this.ivDownArrow = ivDownArrow;
    this.llBottom = llBottom;
    this.titlebar = titlebar;
    this.tvArea = tvArea;
    this.tvDuty = tvDuty;
  }

  public abstract void setHandlers(@Nullable EditEnterpriseActivity handlers);

  @Nullable
  public EditEnterpriseActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActEditEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both inflate a view
    // tree in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEditEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root (if
    // given) is used only as the parent for layout parameters.
    return DataBindingUtil.<ActEditEnterpriseBinding>inflate(inflater, R.layout.act_edit_enterprise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActEditEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEditEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActEditEnterpriseBinding>inflate(inflater, R.layout.act_edit_enterprise, null, false, bindingComponent);
  }

  public static ActEditEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActEditEnterpriseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from act_edit_enterprise; this overload wraps
    // an existing view instead of inflating a new one.
    return (ActEditEnterpriseBinding)bind(bindingComponent, view, R.layout.act_edit_enterprise);
  }
}
