/*
 * A horizontal bar of five star ImageViews built in the constructor. setStar turns on the first
 * round(rating) stars and turns the rest off. Each star's click handler holds its 1-based index.
 * Clicks do nothing until a listener is set; after that, a click updates the stars and reports
 * that index.
 */
package com.bratenix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分条：setStar 显示分数；设置了 OnRatingChangeListener 后点第 n 颗星评 n 分
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The index is copied into a final local for the anonymous class, because i changes on
            // every pass.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The stars are updated before the listener is told, so the new state is
                        // already on screen when it runs.
                        setStar(rating);
                        mListener.onRatingChange(rating);
                    }
                }
            });
            addView(star);
        }
        // The bar starts with every star off.
        setStar(0);
    }

    public void setStar(float rating) {
        // Math.round decides the count: 3.5 turns on 4 stars, 3.4 turns on 3, any value of 5 or
        // more turns on all five, and values below 0.5 turn on none.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
