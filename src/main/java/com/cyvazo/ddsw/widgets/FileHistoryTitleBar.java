/*
 * A title bar view for a file-history screen: it inflates its layout and applies the
 * CommonTitleBar title, background colour and back-area visibility from XML. It also pads its
 * container below the status bar and finishes the current activity on the first back tap. A
 * right-hand text button stays as the layout defines it until initRightTextView fills it and binds
 * a caller listener. The delete, cancel and rl_muty areas are handed out raw, so the host attaches
 * all their behaviour and switches between them.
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

public class FileHistoryTitleBar extends RelativeLayout {

    private Context mContext;
    TextView mTvTitle;
    RelativeLayout mRlLeftBack;
    TextView mTvRightBtn;
    RelativeLayout mRelativeLayout;
    private String mTitleContent;
    /**
     * Guards the back tap so only the first one calls finish; nothing in this class resets it.
     */
    private boolean alreadyExit = false;
    private RelativeLayout mRlMuty;
    private RelativeLayout mRlDelete;
    private RelativeLayout mRlCancel;

    public FileHistoryTitleBar(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The constructor used for XML inflation, and the only one here that looks up the right button
     * and the three action areas.
     */
    public FileHistoryTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.file_history_title, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlLeftBack = (RelativeLayout) findViewById(R.id.rl_left_back);
        mTvRightBtn = (TextView) findViewById(R.id.tv_right_button);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_container);

        mRlDelete = (RelativeLayout) findViewById(R.id.rl_delete);
        mRlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        mRlMuty = (RelativeLayout) findViewById(R.id.rl_muty);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTitleContent = typedArray.getString(R.styleable.CommonTitleBar_title_text);
        mTvTitle.setText(mTitleContent);
        // When title_bg_color is absent, the theme colour from resources is used.
        int mColor = typedArray.getColor(R.styleable.CommonTitleBar_title_bg_color,mContext.getResources().getColor(R.color.theme));
        mRelativeLayout.setBackgroundColor(mColor);
        // show_back defaults to true, so the back area is hidden only when XML sets it false.
        if (typedArray.getBoolean(R.styleable.CommonTitleBar_show_back,true)) {
            mRlLeftBack.setVisibility(VISIBLE);
        } else {
            mRlLeftBack.setVisibility(GONE);
        }
        // The TypedArray is recycled after the last read, before any listener that could outlive
        // it is set up.
        typedArray.recycle();
        mRlLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alreadyExit) {
                    return;
                }
                alreadyExit = true;
                // Closes the activity that ViewManager reports as current rather than the
                // constructor's Context.
                ViewManager.getInstance().currentActivity().finish();
            }
        });

        int statusBarHeightSystem = 0;
        // Finds the platform status_bar_height dimen by name; a result of 0 means it was not found
        // and the padding stays 0.
        int statusId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusId > 0) {
            statusBarHeightSystem = context.getApplicationContext().getResources().getDimensionPixelSize(statusId);
        }
        // Top padding equal to the status bar height, for example 63 pixels, keeps the title
        // content clear of that area while the coloured background extends under it.
        mRelativeLayout.setPadding(0,statusBarHeightSystem,0,0);
    }

    public FileHistoryTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.file_history_title, this);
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
    /**
     * Shows the right-hand text button with the given label and installs the caller's listener;
     * calling it again replaces both.
     */
    public void initRightTextView(String content, OnClickListener onClickListener) {
        mTvRightBtn.setVisibility(VISIBLE);
        mTvRightBtn.setText(content);
        mTvRightBtn.setClickable(true);
        mTvRightBtn.setOnClickListener(onClickListener);
    }
    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }


    /**
     * Returned so the host can attach listeners and change visibility; this class sets no
     * behaviour on this area or the next two.
     */
    public RelativeLayout getRlDelete() {
        return mRlDelete;
    }

    public RelativeLayout getRlCancel() {
        return mRlCancel;
    }

    public RelativeLayout getRlMuty() {
        return mRlMuty;
    }
}
