/*
 * Generic web page screen. The title bar text and the URL come from the "title" and "url" intent
 * extras, and the page loads once at start with JavaScript enabled.
 */
package com.cyvazo.ddsw.activitys;

import android.databinding.DataBindingUtil;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActCommonWebviewBinding;

/**
 * 通用网页：标题与地址由调用方通过 "title"、"url" 传入
 */
@Route(path = "/activity/commonWebView")
public class CommonWebViewActivity extends BaseActivity {
    private ActCommonWebviewBinding mDataBinding;

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_common_webview);
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onInit() {
        mDataBinding.titlebar.setTvTitle(getIntent().getStringExtra("title"));
        mDataBinding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mDataBinding.webview.setWebViewClient(new WebViewClient());
        mDataBinding.webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onSubscribeViewModel() {

    }
}
