/*
 * A WebView whose own touch handling is cut off: onTouchEvent always returns false, so taps and
 * scrolls on the view do not scroll or click the page and the event is passed back up to the
 * parent.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NoClickWebview extends WebView {
    public NoClickWebview(Context context) {
        super(context);
    }

    public NoClickWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoClickWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the event as not handled, so the parent's onTouchEvent receives
        // it.
        return false;
    }
}
