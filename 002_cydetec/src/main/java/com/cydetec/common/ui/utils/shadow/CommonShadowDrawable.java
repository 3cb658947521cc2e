package com.cydetec.common.ui.utils.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A background of one colour with rounded corners (rx, ry) and a blurred shadow on the sides the
 * property names: the shape is drawn inset by the shadow's radius on those sides, the shadow in the
 * space left. The shadow's blur needs a software layer on the view.
 */
public class CommonShadowDrawable extends Drawable {

    private final CommonShadowProperty mProperty;
    private final float mRx;
    private final float mRy;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShapeRect = new RectF();

    public CommonShadowDrawable(CommonShadowProperty property, int color, float rx, float ry) {
        mProperty = property;
        mRx = rx;
        mRy = ry;
        mPaint.setColor(color);
        mPaint.setShadowLayer(property.getShadowRadius(), 0, 0, property.getShadowColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int side = mProperty.getShadowSide();
        int radius = mProperty.getShadowRadius();
        mShapeRect.set(bounds.left + ((side & CommonShadowProperty.LEFT) != 0 ? radius : 0),
                bounds.top + ((side & CommonShadowProperty.TOP) != 0 ? radius : 0),
                bounds.right - ((side & CommonShadowProperty.RIGHT) != 0 ? radius : 0),
                bounds.bottom - ((side & CommonShadowProperty.BOTTOM) != 0 ? radius : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mShapeRect, mRx, mRy, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
