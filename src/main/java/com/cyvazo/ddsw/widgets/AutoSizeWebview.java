package com.cyvazo.ddsw.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import me.jessyan.autosize.AutoSize;

/**
 * WebView that puts AutoSize's density back after the WebView resets it while it is created.
 */
public class AutoSizeWebview extends WebView {

    public AutoSizeWebview(Context context) {
        super(context);
    }

    public AutoSizeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        if (getContext() instanceof Activity) {
            AutoSize.autoConvertDensityOfGlobal((Activity) getContext());
        }
    }
}
