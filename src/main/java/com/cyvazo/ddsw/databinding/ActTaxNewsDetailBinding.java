/*
 * Declares typed view handles for the tax news detail layout (a title bar, title, source and
 * publish-time texts, and an AutoSizeWebview) together with the static entry points that create
 * them. Every inflate overload ends in DataBindingUtil.inflate with R.layout.act_tax_news_detail,
 * filling in the default component or a null parent when the caller leaves them out. bind wraps a
 * view tree that already exists instead of inflating a new one. The concrete subclass passes the
 * views it finds in the inflated tree to the protected constructor.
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
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.AutoSizeWebview;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActTaxNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final AutoSizeWebview webview;

  /**
   * _localFieldCount goes straight to ViewDataBinding and counts observed fields; the
   * implementation passes 0.
   */
  protected ActTaxNewsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titlebar, TextView tvPublishTime, TextView tvSource,
      TextView tvTitleName, AutoSizeWebview webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.tvPublishTime = tvPublishTime;
    this.tvSource = tvSource;
    this.tvTitleName = tvTitleName;
    this.webview = webview;
  }

  @NonNull
  public static ActTaxNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTaxNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActTaxNewsDetailBinding)DataBindingUtil.<ActTaxNewsDetailBinding>inflate(inflater, R.layout.act_tax_news_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActTaxNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActTaxNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a hierarchy itself.
    return (ActTaxNewsDetailBinding)DataBindingUtil.<ActTaxNewsDetailBinding>inflate(inflater, R.layout.act_tax_news_detail, null, false, bindingComponent);
  }

  public static ActTaxNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActTaxNewsDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an act_tax_news_detail tree. The library finds or
    // builds the binding for that layout id, and the cast narrows it to this type.
    return (ActTaxNewsDetailBinding)bind(bindingComponent, view, R.layout.act_tax_news_detail);
  }
}
