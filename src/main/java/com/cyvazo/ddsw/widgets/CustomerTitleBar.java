/*
 * Top bar variant whose back area defers to a caller-supplied listener. It reuses CommonTitleBar's
 * styleable for the title and background and pads for the status bar in the same way.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;

/**
 * Title bar whose back area calls the listener set by setLinten instead of finishing.
 * Title and background colour come from CommonTitleBar attributes 0 and 2.
 */
public class CustomerTitleBar extends RelativeLayout {

    /**
     * Read at click time, so setLinten may be called any time after construction; until then, or
     * after it is set to null, back taps do nothing.
     */
    private OnBackListen mOnBackListen;

    public interface OnBackListen {
        void back();
    }

    public CustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.customer_title_bar, this);
        RelativeLayout container = (RelativeLayout) findViewById(R.id.rl_container);
        // Only the title and background colour are applied; the show-back attribute is not read,
        // so the back area stays as the layout defines it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        ((TextView) findViewById(R.id.tv_title)).setText(typedArray.getString(R.styleable.CommonTitleBar_title_text));
        container.setBackgroundColor(typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color, context.getResources().getColor(R.color.theme)));
        typedArray.recycle();
        findViewById(R.id.rl_left_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackListen != null) mOnBackListen.back();
            }
        });

        // 为状态栏留出顶部间距
        int statusId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Same status-bar padding as CommonTitleBar, with no padding when the platform dimension
        // is missing.
        container.setPadding(0, statusId > 0 ? context.getResources().getDimensionPixelSize(statusId) : 0, 0, 0);
    }

    public void setLinten(OnBackListen onBackListen) {
        mOnBackListen = onBackListen;
    }
}
