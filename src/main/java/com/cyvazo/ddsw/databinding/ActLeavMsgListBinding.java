/*
 * Typed holder for the act_leav_msg_list layout. It exposes the XRecyclerView and the
 * LeaveMsgListTitle bar as final fields, plus a bindable LeaveMsgListActivity handler. Every
 * inflate and bind overload goes through DataBindingUtil with this layout's id. Those without a
 * component argument pass the default component. The concrete subclass implements setHandlers and
 * decides whether the stored handler takes part in rebinding.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.zczx.LeaveMsgListActivity;
import com.cyvazo.ddsw.widgets.LeaveMsgListTitle;

public abstract class ActLeavMsgListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView recMsgShow;

  @NonNull
  public final LeaveMsgListTitle titlebar;

  /**
   * Null until setHandlers stores a value. It is returned unchanged by getHandlers.
   */
  @Bindable
  protected LeaveMsgListActivity mHandlers;

  /**
   * Receives the list and title views already located in the inflated tree by the subclass.
   */
  protected ActLeavMsgListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, XRecyclerView recMsgShow, LeaveMsgListTitle titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recMsgShow = recMsgShow;
    this.titlebar = titlebar;
  }

  /**
   * Abstract so that each implementation decides how storing the handler affects rebinding.
   */
  public abstract void setHandlers(@Nullable LeaveMsgListActivity handlers);

  @Nullable
  public LeaveMsgListActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActLeavMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActLeavMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil choosing the binding class from
    // R.layout.act_leav_msg_list. The root and attachToRoot arguments mean what they mean for
    // LayoutInflater.inflate.
    return (ActLeavMsgListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_leav_msg_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActLeavMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActLeavMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the view.
    return (ActLeavMsgListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_leav_msg_list, null, false, bindingComponent);
  }
  public static ActLeavMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActLeavMsgListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of act_leav_msg_list, because this layout id selects the
    // binding class that is cast.
    return (ActLeavMsgListBinding)bind(bindingComponent, view, R.layout.act_leav_msg_list);
  }
}
