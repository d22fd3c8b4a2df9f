/*
 * Reusable top bar that inflates its layout into itself and applies title, back visibility and
 * background colour from XML attributes. It pads its container below the status bar and exposes
 * setters for the title and an optional right-hand text button.
 */
package com.cyvazo.ddsw.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

/**
 * Title bar on common_title_bar. CommonTitleBar attributes by index: 0 title, 1 show back
 * (default true), 2 background colour (default theme). Back finishes the hosting activity.
 */
public class CommonTitleBar extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvRightBtn;

    /**
     * context must be an Activity, because the back click casts it in order to finish it.
     */
    public CommonTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRightBtn = (TextView) findViewById(R.id.tv_right_button);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.rl_container);
        View back = findViewById(R.id.rl_left_back);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTvTitle.setText(typedArray.getString(R.styleable.CommonTitleBar_title_text));
        back.setVisibility(typedArray.getBoolean(R.styleable.CommonTitleBar_show_back, true) ? VISIBLE : GONE);
        container.setBackgroundColor(typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color, context.getResources().getColor(R.color.theme)));
        // Recycled once every attribute is read; the array must not be used after this.
        typedArray.recycle();
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        // 为状态栏留出顶部间距
        int statusId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Top padding equals the platform's status_bar_height when that resource is found (id
        // above 0) and is zero otherwise; for example, a 24dp status bar at density 3 gives 72px.
        container.setPadding(0, statusId > 0 ? context.getResources().getDimensionPixelSize(statusId) : 0, 0, 0);
    }

    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The right button stays hidden until this is called, and calling it again replaces both text
     * and listener.
     */
    public void initRightTextView(String content, OnClickListener onClickListener) {
        mTvRightBtn.setVisibility(VISIBLE);
        mTvRightBtn.setText(content);
        mTvRightBtn.setOnClickListener(onClickListener);
    }
}
