/*
 * Callback contract whose single method receives the string data passed when JavaScript calls it.
 */
package com.bratenix.common.widget.x5;

public interface WebViewJavaScriptFunction {
    /**
     * JS调用该方法时的回调
     */
    void onJsFunctionCalled(final String data);
}
