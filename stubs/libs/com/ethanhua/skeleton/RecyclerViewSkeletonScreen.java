/** Stand-in for the Skeleton library (com.ethanhua.skeleton): the skeleton of a RecyclerView. */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * show() puts count placeholder rows of the loaded layout on the RecyclerView (with a sweeping shimmer unless
 * frozen or shimmer(false)); hide() sets the real adapter.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final Builder mBuilder;
    private final RecyclerView.Adapter mSkeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mBuilder = builder;
        mSkeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ShimmerRow row = new ShimmerRow(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LayoutInflater.from(parent.getContext()).inflate(mBuilder.mLayoutId, row, true);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return mBuilder.mCount;
            }
        };
    }

    @Override
    public void show() {
        mBuilder.mRecyclerView.setAdapter(mSkeletonAdapter);
    }

    @Override
    public void hide() {
        mBuilder.mRecyclerView.setAdapter(mBuilder.mActualAdapter);
    }

    /** One placeholder row; a light band sweeps across it at the builder's angle. */
    private class ShimmerRow extends FrameLayout {
        private final Paint mPaint = new Paint();
        private final Matrix mMatrix = new Matrix();
        private ValueAnimator mAnimator;
        private float mProgress = 0.5f;

        ShimmerRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Here frozen stops the shimmer. In the Skeleton library, frozen instead freezes the
            // RecyclerView's layout while the skeleton shows, and the shimmer keeps running.
            if (mBuilder.mShimmer && !mBuilder.mFrozen) {
                mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(mBuilder.mDuration);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mProgress = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!mBuilder.mShimmer || getWidth() == 0) {
                return;
            }
            float band = getWidth() / 3f;
            if (mPaint.getShader() == null) {
                mPaint.setShader(new LinearGradient(0, 0, band, 0, new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT},
                        null, Shader.TileMode.CLAMP));
            }
            mMatrix.setRotate(mBuilder.mAngle, band / 2, getHeight() / 2f);
            mMatrix.postTranslate(-band + (getWidth() + band) * mProgress, 0);
            mPaint.getShader().setLocalMatrix(mMatrix);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        /**
         * Left unset, the shimmer is off and no rows show in this stub. The library's builder
         * defaults to shimmer on, 10 rows and a 20-degree angle.
         */
        private boolean mShimmer;
        private boolean mFrozen;
        private int mAngle;
        private int mDuration = 1000;
        private int mCount;
        private int mLayoutId;

        Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        public Builder angle(int angle) {
            mAngle = angle;
            return this;
        }

        public Builder duration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder count(int count) {
            mCount = count;
            return this;
        }

        public Builder load(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
