/** Stand-in for the QMUI library (com.qmuiteam.qmui): an ImageView clipped to rounded corners, or to a circle. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {
    private final Path mPath = new Path();
    private final float mCornerRadius;
    private boolean mCircle;

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed 4dp radius; unlike the real view, the library's XML attributes for radius, circle
        // and border are ignored.
        mCornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mCircle ? Math.min(getWidth(), getHeight()) / 2f : mCornerRadius;
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
