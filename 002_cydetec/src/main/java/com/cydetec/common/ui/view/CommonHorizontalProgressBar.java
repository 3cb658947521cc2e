/*
 * Draws a bar with round ends: a full-width track, then a fill from the left edge whose width is
 * progress/max of the view's width. Each setter stores its value and calls invalidate, so onDraw
 * repaints with the new values.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.common.ui.R;

/**
 * A flat horizontal bar with round ends: the part progress/max filled in the main colour over a
 * grey track.
 */
public class CommonHorizontalProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private long mMax = 100;
    private long mProgress = 0;

    public CommonHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public CommonHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(context.getResources().getColor(R.color.main_divider));
        mProgressPaint.setColor(context.getResources().getColor(R.color.main_orange));
    }

    public void setMaxValue(long max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(long progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends semicircles.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Skips the fill when max is zero or less, which also avoids dividing by zero, and when
        // progress is zero or less.
        if (mMax > 0 && mProgress > 0) {
            // Progress beyond max fills the whole bar: 150 of 100 gives 1, while 30 of 100 on a
            // 200 px bar gives 0.3 and a fill 60 px wide.
            float ratio = Math.min(1f, mProgress / (float) mMax);
            // Only the right edge changes, so the fill starts at the left edge.
            mRect.right = getWidth() * ratio;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
