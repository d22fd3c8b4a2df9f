/*
 * Lays out a title bar with a title, a back area and a create area, configured from CommonTitleBar
 * attributes. The two-argument constructor sets the title text, the background color (default
 * R.color.theme) and back visibility (default shown), wires the back tap and pads the top for the
 * status bar. The one-argument constructor delegates to it with null attributes, so every default
 * applies. The three-argument constructor only sets the title and leaves the other view fields
 * unassigned. The setters let callers change the color, title and back visibility later.
 */
package com.cyvazo.ddsw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratenix.common.base.ViewManager;
import com.cyvazo.ddsw.R;

public class ZczxMainTitle extends RelativeLayout {

    RelativeLayout mRlLeftBack;
    RelativeLayout mRelativeLayout;
    TextView mTvTitle;
    private RelativeLayout mRlCreate;

    private Context mContext;
    private boolean alreadyExit = false;
    private String mTitleContent;

    public ZczxMainTitle(Context context) {
        // With null attrs no title text is found, so TextView shows empty text for the null value.
        // The color is R.color.theme and the back area stays visible.
        this(context, null);
    }

    public ZczxMainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.zczx_main_title, this);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);
        mRlCreate = (RelativeLayout) findViewById(R.id.rl_create);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        //设置标题
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        mTvTitle.setText(mTitleContent);
        //设置背景色
        int bgColor = typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color,
                mContext.getResources().getColor(R.color.theme));
        mRelativeLayout.setBackgroundColor(bgColor);

        // Defaults to true, so the back area shows unless the attribute sets it to false.
        boolean bShowBack = typedArray.getBoolean(R.styleable.CommonTitleBar_show_back, true);
        // Recycled after the last read; the array must not be used after this point.
        typedArray.recycle();
        if (bShowBack) {
            mRlLeftBack.setVisibility(VISIBLE);
        } else {
            mRlLeftBack.setVisibility(GONE);
        }
        mRlLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the flag is set, later taps are ignored, so the current activity is
                // finished at most once per instance.
                if (alreadyExit) /**防止连续点击*/
                    return;
                alreadyExit = true;
                ViewManager.getInstance().currentActivity().finish();
            }
        });

        // 为状态栏留出顶部间距
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight;
        // A missing status_bar_height dimen yields identifier 0 and therefore no padding.
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        mRelativeLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    public ZczxMainTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.zczx_main_title, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        //设置标题
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        typedArray.recycle();
        mTvTitle.setText(mTitleContent);
    }

    public void setColor(@ColorInt int bgColor) {
        mRelativeLayout.setBackgroundColor(bgColor);
    }
    /**
     * These override the show_back attribute at runtime.
     */
    public void setBackVisible(){mRlLeftBack.setVisibility(VISIBLE);}

    public void setBackGone(){mRlLeftBack.setVisibility(GONE);}

    public void setTvTitle(String title){mTvTitle.setText(title);}

    /**
     * The create area has no listener here; callers attach one through this getter.
     */
    public RelativeLayout getRlCreate() {
        return mRlCreate;
    }

}
