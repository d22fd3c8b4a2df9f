/*
 * Exposes a form made of phone number, captcha, password and password confirmation fields, a
 * captcha request text and a commit button, plus one bindable variable holding a
 * FogetPasswordActivity. Callers create the binding with the static inflate or bind factories and
 * then call setHandlers. The concrete subclass flags that call as dirty, and on the next rebind it
 * attaches listeners that call into the activity. Overloads without a DataBindingComponent
 * delegate with DataBindingUtil's default component.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.FogetPasswordActivity;

/**
 * Binding for R.layout.act_foget_password. Clicks on commit and captcha go to mHandlers.
 */
public abstract class ActFogetPasswordBinding extends ViewDataBinding {
  /**
   * One of the two views that gets a click listener from mHandlers; it is located by tag, not by
   * id.
   */
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final EditText edtPswConfirm;

  /**
   * The other clickable view. Like btnCommit, it is found by tag, and its listener is replaced on
   * each rebind that follows a handler change.
   */
  @NonNull
  public final TextView tvGetCaptcha;

  @Bindable
  protected FogetPasswordActivity mHandlers;

  /**
   * The four EditText parameters share one type, so a misordered call from the subclass would
   * still compile; the order here defines which slot becomes which field.
   */
  protected ActFogetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText edtCaptcha, EditText edtPhoneNum,
      EditText edtPsw, EditText edtPswConfirm, TextView tvGetCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.edtCaptcha = edtCaptcha;
    this.edtPhoneNum = edtPhoneNum;
    this.edtPsw = edtPsw;
    this.edtPswConfirm = edtPswConfirm;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  /**
   * Abstract so that the subclass can flag the change and schedule a rebind; assigning mHandlers
   * directly would leave the click listeners stale.
   */
  public abstract void setHandlers(@Nullable FogetPasswordActivity handlers);

  /**
   * Returns the last value passed to setHandlers, and null until it is first called.
   */
  @Nullable
  public FogetPasswordActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActFogetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActFogetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The type argument lets DataBindingUtil return this binding type directly, with no cast.
    return DataBindingUtil.<ActFogetPasswordBinding>inflate(inflater, R.layout.act_foget_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActFogetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActFogetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the tree has no layout params until it is
    // added.
    return DataBindingUtil.<ActFogetPasswordBinding>inflate(inflater, R.layout.act_foget_password, null, false, bindingComponent);
  }

  public static ActFogetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActFogetPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an act_foget_password layout, since this layout id selects
    // the binding that is built.
    return (ActFogetPasswordBinding)bind(bindingComponent, view, R.layout.act_foget_password);
  }
}
