/*
 * Typed holder for the act_identify_info layout. It exposes the commit Button, two EditTexts,
 * three ImageViews and a TextView as final fields, plus a bindable IdentifyInfoActivity that
 * receives click events. Every static inflate and bind overload ends in DataBindingUtil with this
 * layout's id. Those without a component argument fall back to the default component. The concrete
 * subclass implements setHandlers and turns the handler into listeners, so a handler must be set
 * before any click reaches the activity.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.IdentifyInfoActivity;

public abstract class ActIdentifyInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivFan;

  @NonNull
  public final ImageView ivZheng;

  @NonNull
  public final TextView tvFrom;

  @Bindable
  protected IdentifyInfoActivity mHandlers;

  /**
   * Receives views the subclass has already pulled out of the inflated tree. The argument order is
   * fixed by this signature, not by the views' order in the layout.
   */
  protected ActIdentifyInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText edtName, EditText edtNum,
      ImageView ivDownArrow, ImageView ivFan, ImageView ivZheng, TextView tvFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.edtName = edtName;
    this.edtNum = edtNum;
    this.ivDownArrow = ivDownArrow;
    this.ivFan = ivFan;
    this.ivZheng = ivZheng;
    this.tvFrom = tvFrom;
  }

  /**
   * Abstract so that each implementation decides how storing the handler affects dirty state and
   * rebinding.
   */
  public abstract void setHandlers(@Nullable IdentifyInfoActivity handlers);

  @Nullable
  public IdentifyInfoActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil choosing the binding class from
    // R.layout.act_identify_info. The root and attachToRoot arguments mean what they mean for
    // LayoutInflater.inflate.
    return (ActIdentifyInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_identify_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the view itself.
    return (ActIdentifyInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_identify_info, null, false, bindingComponent);
  }
  public static ActIdentifyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActIdentifyInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of act_identify_info, because this layout id selects the
    // binding class that is cast.
    return (ActIdentifyInfoBinding)bind(bindingComponent, view, R.layout.act_identify_info);
  }
}
