/** Stand-in for the BannerViewPager library (com.zhpan.bannerview): its circle indicator view. */
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The indicator view a banner layout may hold. The app never connects it to a banner (BannerViewPager.showIndicator
 * draws the banner's own dots), so it stays empty.
 */
public class CircleIndicatorView extends View {

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
