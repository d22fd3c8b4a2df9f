/*
 * A title bar view that inflates its own layout and reads the title text, background colour and
 * back-area visibility from CommonTitleBar XML attributes. It also pads its container down by the
 * system status bar height. Tapping the back area finishes the activity that ViewManager reports
 * as current, and a flag makes repeated taps act only once. After construction, callers can
 * recolour or retitle the bar, toggle the back area, and fetch the create area to attach their own
 * click handling.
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

public class EnterpriseManagerTitleBar extends RelativeLayout{

    private Context mContext;
    TextView mTvTitle;
    RelativeLayout mRlLeftBack;
    RelativeLayout mRelativeLayout;
    private String mTitleContent;
    private RelativeLayout mRlCreate;
    /**
     * Set on the first back tap and never cleared, so further taps on this instance return early
     * even if the finish has not yet taken effect.
     */
    private boolean alreadyExit = false;

    public EnterpriseManagerTitleBar(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The two-argument constructor is the one used when the bar is declared in XML; it wires the
     * back area, the colour and the status bar padding.
     */
    public EnterpriseManagerTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.enterprise_manager_title, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);

        mRlCreate = (RelativeLayout) findViewById(R.id.rl_create);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        mTvTitle.setText(mTitleContent);
        // Falls back to the app's theme colour when title_bg_color is not set on the element.
        int mColor = typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color,mContext.getResources().getColor(R.color.theme));
        mRelativeLayout.setBackgroundColor(mColor);
        // The back area is shown unless show_back is set to false in XML.
        if (typedArray.getBoolean(R.styleable.CommonTitleBar_show_back,true)) {
            mRlLeftBack.setVisibility(VISIBLE);
        } else {
            mRlLeftBack.setVisibility(GONE);
        }
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // touched once it is recycled.
        typedArray.recycle();
        mRlLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alreadyExit) {
                    return;
                }
                alreadyExit = true;
                // Finishes whichever activity ViewManager tracks as current, which is not
                // necessarily the Context this view was built with.
                ViewManager.getInstance().currentActivity().finish();
            }
        });

        int statusBarHeightSystem = 0;
        // Looks up the platform dimen by name; getIdentifier returns 0 when there is no match,
        // which leaves the padding at 0.
        int statusId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusId > 0) {
            statusBarHeightSystem = context.getApplicationContext().getResources().getDimensionPixelSize(statusId);
        }
        // Only the top is padded, so with a 72-pixel status bar the content moves down 72 pixels
        // while the background colour still fills the padded strip.
        mRelativeLayout.setPadding(0,statusBarHeightSystem,0,0);
    }

    public EnterpriseManagerTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.enterprise_manager_title, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        typedArray.recycle();
        mTvTitle.setText(mTitleContent);
    }

    public void setColor(@ColorInt int color) {
        mRelativeLayout.setBackgroundColor(color);
    }
    public void setBackVisible() {
        mRlLeftBack.setVisibility(VISIBLE);
    }
    public void setBackGone() {
        mRlLeftBack.setVisibility(GONE);
    }
    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }
    /**
     * Lets the host screen attach its own listener to the create area; findViewById gives null if
     * the layout has no rl_create.
     */
    public RelativeLayout getRlCreate(){
        return mRlCreate;
    }
}
