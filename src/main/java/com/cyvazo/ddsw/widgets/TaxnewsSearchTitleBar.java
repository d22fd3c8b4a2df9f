/*
 * Lays out a search title bar with a back area, a search field, a clear icon and a right-hand text
 * view. Only the two-argument constructor, which XML inflation uses, applies the CommonTitleBar
 * background color, wires the back and clear actions and pads the top for the status bar. The
 * one-argument constructor inflates nothing, and the three-argument one only finds the views.
 * Callers reach the field and the right text view through the getters to add search behavior.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratenix.common.base.ViewManager;
import com.cyvazo.ddsw.R;

public class TaxnewsSearchTitleBar extends RelativeLayout {
    RelativeLayout mRelativeLayout;

    RelativeLayout mRlLeftBack;

    private Context mContext;
    /**
     * Set on the first back tap and never reset, so one instance finishes at most one activity.
     */
    private boolean alreadyExit = false;

    TextView mTvRightBtn;
    private EditText mEditText;

    public TaxnewsSearchTitleBar(Context context) {
        super(context);
        mContext = context;
    }

    public TaxnewsSearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.tax_news_titlebar_layout, this);

        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);
        mEditText = (EditText) findViewById(R.id.edt_title_search);
        mTvRightBtn = (TextView) findViewById(R.id.tv_search);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Falls back to R.color.theme when the attribute is absent. The value is read before
        // recycle because the array is unusable afterwards.
        int bgColor = typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color,
                mContext.getResources().getColor(R.color.theme));
        typedArray.recycle();
        mRelativeLayout.setBackgroundColor(bgColor);
        mRlLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alreadyExit) /**防止连续点击*/
                    return;
                alreadyExit = true;
                // Finishes whichever activity ViewManager reports as current, not one taken from
                // mContext.
                ViewManager.getInstance().currentActivity().finish();
            }
        });

        // 为状态栏留出顶部间距
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight;
        // getIdentifier returns 0 when the dimen is not found, and the padding is then 0. For
        // example, a 24dp height on a 3x-density screen gives 72px of top padding.
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        mRelativeLayout.setPadding(0, statusBarHeight, 0, 0);

        //清空
        findViewById(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });

    }

    public TaxnewsSearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.tax_news_titlebar_layout, this);
        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);
        mEditText = (EditText) findViewById(R.id.edt_title_search);
        mTvRightBtn = (TextView) findViewById(R.id.tv_search);

        // Reads no attribute, so on this path the background color, padding and listeners keep
        // their layout defaults.
        context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar).recycle();
    }

    public void setColor(@ColorInt int bgColor) {
        mRelativeLayout.setBackgroundColor(bgColor);
    }

    public TextView getRightText() {
        return mTvRightBtn;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public RelativeLayout getRlLeftBack() {
        return mRlLeftBack;
    }

}
