/** Stand-in for the BannerViewPager library (com.zhpan.bannerview). */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by a HolderCreator from the list given to create(); page clicks go to the
 * OnPageClickListener, startLoop() turns pages every interval while auto play is on, and showIndicator(true) draws
 * the page dots over the banner.
 */
public class BannerViewPager<T> extends FrameLayout {
    /** setIndicatorStyle: the current page's dot drawn as a wider rounded bar */
    private static final int STYLE_ROUND_RECT = 4;
    /** setIndicatorGravity: dots at the end (right) instead of centred */
    private static final int GRAVITY_END = 4;
    private final ViewPager mViewPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final List<T> mData = new ArrayList<>();
    private HolderCreator mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private boolean mShowIndicator, mCanLoop, mAutoPlay;
    private int mInterval = 3000, mScrollDuration = 500, mRoundCorner;
    private int mIndicatorStyle, mIndicatorGravity, mNormalRadius, mCheckedRadius, mIndicatorGap, mNormalColor, mCheckedColor;
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            turnPage();
            postDelayed(this, mInterval);
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T> showIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** With loop on the pages go round without end; otherwise auto play goes back to the first page. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        mRoundCorner = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorRadius(int normalRadius, int checkedRadius) {
        mNormalRadius = normalRadius;
        mCheckedRadius = checkedRadius;
        return this;
    }

    public BannerViewPager<T> setIndicatorColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorGap(int gap) {
        mIndicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    /** Duration of one automatic page turn. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setHolderCreator(HolderCreator holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public void create(List<T> data) {
        mData.clear();
        mData.addAll(data);
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(pageCount() == mData.size() ? 0 : pageCount() / 2 - pageCount() / 2 % mData.size(), false);
        invalidate();
    }

    public void startLoop() {
        stopLoop();
        if (mAutoPlay && mData.size() > 1) {
            postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        removeCallbacks(mLoopRunnable);
    }

    private int pageCount() {
        return mCanLoop && mData.size() > 1 ? mData.size() * 1000 : mData.size();
    }

    private void turnPage() {
        int next = mViewPager.getCurrentItem() + 1;
        if (next >= pageCount()) {
            mViewPager.setCurrentItem(0, true);
            return;
        }
        final int width = mViewPager.getWidth();
        if (width == 0 || mViewPager.isFakeDragging() || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(next, false);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width).setDuration(mScrollDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int mDragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (mViewPager.isFakeDragging()) {
                    mViewPager.fakeDragBy(mDragged - value);
                }
                mDragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mRoundCorner > 0) {
            mClipPath.reset();
            mClipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRoundCorner, mRoundCorner, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        super.dispatchDraw(canvas);
        int size = mData.size();
        if (!mShowIndicator || size < 2) {
            return;
        }
        int current = mViewPager.getCurrentItem() % size;
        // Only the round-rect style changes the drawing here; every other style, the dash one
        // included, gives plain round dots, unlike the library, which draws dash bars.
        boolean roundRect = mIndicatorStyle == STYLE_ROUND_RECT;
        int checkedWidth = 2 * (roundRect ? mCheckedRadius : mNormalRadius);
        float total = (size - 1) * (2 * mNormalRadius + mIndicatorGap) + checkedWidth;
        // Any gravity other than END, start included, centres the dots in this stub, while the
        // library puts start dots at the left.
        float left = mIndicatorGravity == GRAVITY_END ? getWidth() - total - 3 * mIndicatorGap - mRoundCorner : (getWidth() - total) / 2;
        float centerY = getHeight() - 3 * mNormalRadius - mIndicatorGap;
        for (int i = 0; i < size; i++) {
            int width = i == current ? checkedWidth : 2 * mNormalRadius;
            mPaint.setColor(i == current ? mCheckedColor : mNormalColor);
            canvas.drawRoundRect(new RectF(left, centerY - mNormalRadius, left + width, centerY + mNormalRadius), mNormalRadius, mNormalRadius, mPaint);
            left += width + mIndicatorGap;
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            final int position = page % mData.size();
            ViewHolder<T> holder = mHolderCreator.createViewHolder();
            View itemView = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(itemView, mData.get(position), position, mData.size());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
