/*
 * Declares the view handles for the account upload form and its bindable handlers variable, typed
 * as UploadAccountInfoActivity. The form has a commit button, account, password, phone and captcha
 * fields, and a captcha-request TextView. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.act_upload_account_ino, and bind wraps an existing tree of that layout. The
 * subclass supplies the views and implements setHandlers, which is what connects the button and
 * the captcha text to the activity.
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
import com.cyvazo.ddsw.activitys.UploadAccountInfoActivity;

public abstract class ActUploadAccountInoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * Holds the activity whose commit and getCaptcha methods receive clicks once bindings run. It is
   * protected so that the subclass can read it in executeBindings.
   */
  @Bindable
  protected UploadAccountInfoActivity mHandlers;

  /**
   * View parameters come in field-name order, which does not follow the views' slots in the
   * bindings array; the subclass does that mapping.
   */
  protected ActUploadAccountInoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText edtAccount, EditText edtCaptcha,
      EditText edtPhoneNum, EditText edtPsw, TextView tvGetCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.edtAccount = edtAccount;
    this.edtCaptcha = edtCaptcha;
    this.edtPhoneNum = edtPhoneNum;
    this.edtPsw = edtPsw;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  /**
   * Implementations accept null, which removes the click listeners on the next rebind.
   */
  public abstract void setHandlers(@Nullable UploadAccountInfoActivity handlers);

  @Nullable
  public UploadAccountInfoActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActUploadAccountInoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActUploadAccountInoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActUploadAccountInoBinding)DataBindingUtil.<ActUploadAccountInoBinding>inflate(inflater, R.layout.act_upload_account_ino, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActUploadAccountInoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActUploadAccountInoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the caller to add the root view to a hierarchy.
    return (ActUploadAccountInoBinding)DataBindingUtil.<ActUploadAccountInoBinding>inflate(inflater, R.layout.act_upload_account_ino, null, false, bindingComponent);
  }

  public static ActUploadAccountInoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActUploadAccountInoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an act_upload_account_ino tree, and the library result is cast
    // to this type.
    return (ActUploadAccountInoBinding)bind(bindingComponent, view, R.layout.act_upload_account_ino);
  }
}
