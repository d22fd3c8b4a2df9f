/** Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview): its pull-to-refresh header row. */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0, STATE_RELEASE_TO_REFRESH = 1, STATE_REFRESHING = 2, STATE_DONE = 3;
    final int mFullHeight;
    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private final TextView mStatus;
    private final TextView mTime;
    private int mState = STATE_NORMAL;
    private ValueAnimator mAnimator;

    ArrowRefreshHeader(Context context) {
        super(context);
        mFullHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        mArrow = new ImageView(context);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mStatus = new TextView(context);
        mTime = new TextView(context);
        mTime.setTextSize(12);
        texts.addView(mStatus);
        texts.addView(mTime);
        int size = mFullHeight / 2;
        addView(mArrow, new LayoutParams(size, size));
        addView(mProgress, new LayoutParams(size, size));
        addView(texts);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTime.setVisibility(show ? VISIBLE : GONE);
    }

    void setArrowImageResource(int resId) {
        mArrow.setImageResource(resId);
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        mArrow.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        mArrow.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        mStatus.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新"
                : state == STATE_REFRESHING ? "正在刷新..." : "刷新完成");
        if (state == STATE_REFRESHING) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            setVisibleHeight(mFullHeight);
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        getLayoutParams().height = Math.max(0, height);
        requestLayout();
    }

    /** 松手：够高则开始刷新并返回 true，否则收起 */
    boolean releaseAction() {
        if (mState == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            return true;
        }
        if (mState != STATE_REFRESHING) {
            smoothTo(0);
        }
        return false;
    }

    void refreshComplete() {
        setState(STATE_DONE);
        // Shows the clock time of completion; the library's header shows a relative time such as
        // minutes ago and keeps the last refresh time in shared preferences.
        mTime.setText("上次更新时间：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // Collapses straight away; the library first shows the done text briefly and then hides
        // the header.
        smoothTo(0);
    }

    private void smoothTo(int height) {
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() == 1f && mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        mAnimator.start();
    }
}
