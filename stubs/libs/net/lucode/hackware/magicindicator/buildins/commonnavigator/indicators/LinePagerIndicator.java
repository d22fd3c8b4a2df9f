/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a line under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title's text instead of the whole title. */
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private int mMode;
    private View mTitle, mNextTitle;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    private float left(View title) {
        return title.getLeft() + (mMode == MODE_WRAP_CONTENT ? title.getPaddingLeft() : 0);
    }

    private float right(View title) {
        return title.getRight() - (mMode == MODE_WRAP_CONTENT ? title.getPaddingRight() : 0);
    }

    @Override
    public void onPageScrolled(View title, View nextTitle, float positionOffset) {
        mTitle = title;
        mNextTitle = nextTitle;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) {
            return;
        }
        float left = left(mTitle), right = right(mTitle);
        if (mNextTitle != null) {
            left += (left(mNextTitle) - left) * mOffset;
            right += (right(mNextTitle) - right) * mOffset;
        }
        // Corners are always rounded by half the line height here, while the library draws square
        // ends unless a round radius is set.
        canvas.drawRoundRect(new RectF(left, getHeight() - mLineHeight, right, getHeight()), mLineHeight / 2, mLineHeight / 2, mPaint);
    }
}
