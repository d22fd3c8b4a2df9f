/*
 * Item decoration for linear lists. getItemOffsets reserves room after each item for the drawable:
 * below it in vertical lists, to its right otherwise. onDraw paints the drawable into that room.
 * Both methods use hasDivider, so an item either gets both the space and the line or gets neither.
 * The last mFooterSize adapter items get neither.
 */
package com.bratenix.common.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每个条目后画 drawable，末尾 footerSize 个条目（如加载更多）不画
 */
public class FRecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Drawable mDivider;
    /**
     * Defaults to 1, so without setFooterSize the last item has no divider; set 0 to draw a
     * divider after every item.
     */
    private int mFooterSize = 1;

    public FRecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setFooterSize(int footerSize) {
        mFooterSize = footerSize;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Example: with 10 items and a footer size of 1, positions 0 to 8 get a divider and
        // position 9 does not. NO_POSITION, which covers views being removed, also gets none.
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - mFooterSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Math.max guards against getIntrinsicHeight returning -1, which drawables with no
            // intrinsic size, such as a plain color, do.
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, inside the gap reserved by
                // getItemOffsets, and spans the list's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
