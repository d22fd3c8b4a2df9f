/*
 * Typed holder for the act_hhss_search layout. It exposes the search EditText, the MagicIndicator,
 * the CommonTitleBar and the ViewPager as final fields, plus a bindable HhssSearchActivity that
 * serves as the click-handler target. Every static inflate and bind overload ends in
 * DataBindingUtil with this layout's id. The overloads without a component argument pass the
 * default component. The concrete subclass supplies setHandlers, and the handler has to be set
 * after inflating before any listener is attached.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActHhssSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtTitleSearch;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HhssSearchActivity mHandlers;

  /**
   * The subclass passes in views it has already pulled out of the inflated tree. _localFieldCount
   * is the number of observed fields handed to the base class.
   */
  protected ActHhssSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtTitleSearch, MagicIndicator magicIndicator1,
      CommonTitleBar titlebar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTitleSearch = edtTitleSearch;
    this.magicIndicator1 = magicIndicator1;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that each implementation decides how storing the handler affects dirty state and
   * rebinding.
   */
  public abstract void setHandlers(@Nullable HhssSearchActivity handlers);

  @Nullable
  public HhssSearchActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActHhssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActHhssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil choosing the binding class from R.layout.act_hhss_search.
    // The root and attachToRoot arguments mean what they mean for LayoutInflater.inflate.
    return (ActHhssSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_search, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActHhssSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActHhssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout_ attributes are not turned into LayoutParams,
    // and the caller must add the returned view itself.
    return (ActHhssSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_hhss_search, null, false, bindingComponent);
  }
  public static ActHhssSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActHhssSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of act_hhss_search, because this layout id selects the
    // binding class that is cast here.
    return (ActHhssSearchBinding)bind(bindingComponent, view, R.layout.act_hhss_search);
  }
}
