/*
 * Holds typed references to the XRecyclerView and the EnterpriseManagerTitleBar of the
 * act_enterprise_list layout. Unlike the other two layouts, it declares no bindable variable and
 * has no handler accessors. Its inflate and bind overloads use DataBindingUtil or
 * ViewDataBinding.bind with that layout id and the default component when none is given.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.EnterpriseManagerTitleBar;

public abstract class ActEnterpriseListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView rcvEnterprise;

  @NonNull
  public final EnterpriseManagerTitleBar titltbar;

  /**
   * Stores the two views taken from the subclass's bindings array; the list and title bar are set
   * up through these fields by their users, since nothing here binds to them.
   */
  protected ActEnterpriseListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, XRecyclerView rcvEnterprise, EnterpriseManagerTitleBar titltbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvEnterprise = rcvEnterprise;
    this.titltbar = titltbar;
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root or root is used only for
    // layout parameters.
    return DataBindingUtil.<ActEnterpriseListBinding>inflate(inflater, R.layout.act_enterprise_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return DataBindingUtil.<ActEnterpriseListBinding>inflate(inflater, R.layout.act_enterprise_list, null, false, bindingComponent);
  }

  public static ActEnterpriseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActEnterpriseListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already exists; the cast succeeds only for a view from
    // act_enterprise_list.
    return (ActEnterpriseListBinding)bind(bindingComponent, view, R.layout.act_enterprise_list);
  }
}
