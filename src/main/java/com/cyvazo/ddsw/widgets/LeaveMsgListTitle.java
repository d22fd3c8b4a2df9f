/*
 * A title bar view for a message list screen that inflates its own layout and takes its title,
 * background colour and back-area visibility from CommonTitleBar attributes. It pads its container
 * by the status bar height and finishes the current activity on the first back tap. Afterwards,
 * the host can change the colour or title, show or hide the back area, and get the create area to
 * attach its own action.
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

public class LeaveMsgListTitle extends RelativeLayout {

    private Context mContext;
    TextView mTvTitle;
    RelativeLayout mRlLeftBack;
    RelativeLayout mRelativeLayout;
    private String mTitleContent;
    private RelativeLayout mRlCreate;
    /**
     * Becomes true on the first back tap and is never reset here, so a second tap cannot call
     * finish again.
     */
    private boolean alreadyExit = false;

    public LeaveMsgListTitle(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The XML inflation constructor; the back listener, background colour and status bar padding
     * are set up only along this path.
     */
    public LeaveMsgListTitle(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.leave_list_title, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);

        mRlCreate = (RelativeLayout) findViewById(R.id.rl_create);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        mTvTitle.setText(mTitleContent);
        // Uses the theme colour from resources unless the XML element provides title_bg_color.
        int mColor = typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color,mContext.getResources().getColor(R.color.theme));
        mRelativeLayout.setBackgroundColor(mColor);
        // Back area visibility defaults to shown; only show_back="false" hides it.
        if (typedArray.getBoolean(R.styleable.CommonTitleBar_show_back,true)) {
            mRlLeftBack.setVisibility(VISIBLE);
        } else {
            mRlLeftBack.setVisibility(GONE);
        }
        // All attributes are read before the array is recycled, since recycling hands it back for
        // reuse.
        typedArray.recycle();
        mRlLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alreadyExit) {
                    return;
                }
                alreadyExit = true;
                // Ends the activity ViewManager considers current, which may differ from the
                // Context given to this view.
                ViewManager.getInstance().currentActivity().finish();
            }
        });

        int statusBarHeightSystem = 0;
        // Resolves the platform status_bar_height dimen by name; a lookup result of 0 skips the
        // read and leaves 0 padding.
        int statusId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusId > 0) {
            statusBarHeightSystem = context.getApplicationContext().getResources().getDimensionPixelSize(statusId);
        }
        // Only top padding is applied; a 48-pixel status bar moves the title content down 48
        // pixels.
        mRelativeLayout.setPadding(0,statusBarHeightSystem,0,0);
    }

    public LeaveMsgListTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.leave_list_title, this);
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
     * Hands the create area to the host to attach a listener; it is null if the layout lacks
     * rl_create.
     */
    public RelativeLayout getRlCreate(){
        return mRlCreate;
    }
}
