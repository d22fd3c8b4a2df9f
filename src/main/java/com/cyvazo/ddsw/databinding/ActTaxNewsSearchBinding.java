/*
 * Declares the view handles for the tax news search layout, a FrameLayout container and a
 * TaxnewsSearchTitleBar, plus one bindable variable, handlers, typed as TaxNewsSearchActivity.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.act_tax_news_search, and
 * bind wraps an existing tree of that layout. The subclass fills the final fields and implements
 * setHandlers, while getHandlers only reads the protected field back.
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
import android.widget.FrameLayout;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.taxnews.TaxNewsSearchActivity;
import com.cyvazo.ddsw.widgets.TaxnewsSearchTitleBar;

public abstract class ActTaxNewsSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TaxnewsSearchTitleBar titlebar;

  @Bindable
  protected TaxNewsSearchActivity mHandlers;

  protected ActTaxNewsSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TaxnewsSearchTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titlebar = titlebar;
  }

  /**
   * Each concrete binding decides what setting the value triggers, and null is accepted.
   */
  public abstract void setHandlers(@Nullable TaxNewsSearchActivity handlers);

  @Nullable
  public TaxNewsSearchActivity getHandlers() {
    // Returns null until setHandlers has been called with a value.
    return mHandlers;
  }

  @NonNull
  public static ActTaxNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTaxNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActTaxNewsSearchBinding)DataBindingUtil.<ActTaxNewsSearchBinding>inflate(inflater, R.layout.act_tax_news_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActTaxNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTaxNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return (ActTaxNewsSearchBinding)DataBindingUtil.<ActTaxNewsSearchBinding>inflate(inflater, R.layout.act_tax_news_search, null, false, bindingComponent);
  }

  public static ActTaxNewsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActTaxNewsSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an act_tax_news_search tree, and the library result is cast to
    // this type.
    return (ActTaxNewsSearchBinding)bind(bindingComponent, view, R.layout.act_tax_news_search);
  }
}
