/*
 * Declares the view handles for the video call layout: two FrameLayouts for full screen and the
 * call area, a waiting ImageView, and includeinfo, the binding for an included VideoCallHBinding
 * layout. All inflate overloads end in DataBindingUtil.inflate with R.layout.act_video_call, and
 * bind wraps an existing tree of that layout. The subclass passes the views and the included
 * binding to the protected constructor, which also links the included binding to this one.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvazo.ddsw.R;

public abstract class ActVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFullScreen;

  /**
   * Holds a binding object rather than a view, for the layout included in act_video_call.
   */
  @NonNull
  public final VideoCallHBinding includeinfo;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final FrameLayout videoCallArea;

  protected ActVideoCallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFullScreen, VideoCallHBinding includeinfo,
      ImageView ivWaiting, FrameLayout videoCallArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFullScreen = flFullScreen;
    this.includeinfo = includeinfo;
    // setContainedBinding makes this binding the container of the included one, so rebinds
    // requested by the included layout are routed through this binding.
    setContainedBinding(this.includeinfo);
    this.ivWaiting = ivWaiting;
    this.videoCallArea = videoCallArea;
  }

  @NonNull
  public static ActVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActVideoCallBinding)DataBindingUtil.<ActVideoCallBinding>inflate(inflater, R.layout.act_video_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root stays detached until the caller adds it.
    return (ActVideoCallBinding)DataBindingUtil.<ActVideoCallBinding>inflate(inflater, R.layout.act_video_call, null, false, bindingComponent);
  }

  public static ActVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActVideoCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an act_video_call tree, and the library result is cast to this
    // type.
    return (ActVideoCallBinding)bind(bindingComponent, view, R.layout.act_video_call);
  }
}
