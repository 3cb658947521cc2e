/*
 * Draws a rounded outline over the text, in the current text colour. The outline's width is set
 * once in init, and its colour and rectangle are recomputed on every draw.
 */
package com.cydetec.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label: text in a rounded outline of its own text colour, over whatever background it has.
 */
public class RoundTextView extends TextView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundTextView(Context context) {
        super(context);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // Half the screen density, but at least 1 px: density 3 gives 1.5 px, and density 1 gives
        // 1 px.
        mStrokePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokePaint.getStrokeWidth() / 2;
        // Insets by half the stroke so the line, which is centred on the rectangle's edge, is not
        // clipped at the view's border.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = 2 * getResources().getDisplayMetrics().density;
        // Read on every draw, so the outline follows the text colour whenever it changes.
        mStrokePaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(mRect, radius, radius, mStrokePaint);
    }
}
