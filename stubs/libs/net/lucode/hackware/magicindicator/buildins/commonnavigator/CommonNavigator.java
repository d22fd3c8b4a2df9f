/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the common navigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A scrollable row of titles from a CommonNavigatorAdapter with an optional indicator drawn under them; titles and
 * indicator follow the pager.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout mTitleContainer;
    private final FrameLayout mContent;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mSkimOver;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** With skim over on, titles change colour gradually while the pager is being swiped. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /** Available once the navigator is set on a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        // The library makes this container only when the navigator is attached and returns null
        // before that, while this stub builds it in the constructor, so it is never null, only
        // empty until build.
        return mTitleContainer;
    }

    /** Called by MagicIndicator.setNavigator: makes the titles and the indicator. */
    public void build() {
        mTitleContainer.removeAllViews();
        if (mIndicator != null) {
            mContent.removeView((View) mIndicator);
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(mSelected);
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = mTitleContainer.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        if (mSkimOver) {
            for (int i = 0; i < count; i++) {
                float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                ((IPagerTitleView) mTitleContainer.getChildAt(i)).onSelectedFraction(fraction);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitleContainer.getChildAt(position),
                    position + 1 < count ? mTitleContainer.getChildAt(position + 1) : null, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ((IPagerTitleView) mTitleContainer.getChildAt(i)).onSelectedFraction(i == position ? 1 : 0);
        }
        if (position >= 0 && position < count) {
            onPageScrolled(position, 0);
            final View title = mTitleContainer.getChildAt(position);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, title.getLeft() - (getWidth() - title.getWidth()) / 2), 0);
                }
            });
        }
    }
}
