/*
 * After each page load finishes, runs script that gives every img element an onclick calling
 * window.imagelistener.openImage with the image's src. The WebView therefore needs JavaScript
 * enabled and PhotoWebJavascriptInterface added under the name imagelistener.
 */
package com.bratenix.common.widget.webviewPhoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成后给每张图片加点击事件，交给 "imagelistener" 桥打开
 */
public class PhotoWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only images present when loading ends get the handler; images added to the page later do
        // not.
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistener.openImage(this.src);};}})()");
    }
}
