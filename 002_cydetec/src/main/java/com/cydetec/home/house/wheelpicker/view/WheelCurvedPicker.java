/*
 * Draws each item as if printed on a cylinder seen edge-on: its offset from the centre becomes an
 * angle, then the item is moved by the sine of that angle, and squashed and faded by its cosine.
 * Setting the orientation clears the base class's cache so that the next draw uses the new axis.
 */
package com.cydetec.home.house.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cydetec.home.house.wheelpicker.core.AbstractWheelPicker;

/**
 * 曲面滚轮：各项排在一个圆柱面上，side item 之外的一项正好转到 90 度，
 * 离当前项越远越扁越淡
 */
public class WheelCurvedPicker extends AbstractWheelPicker implements IWheelCrossPicker {

    public WheelCurvedPicker(Context context) {
        super(context);
    }

    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        clearCache();
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float offset) {
        // One unit of offset is one item, and each item is worth π/2 divided by (itemCount + 1).
        // With itemCount 2, an item one unit away sits at 30 degrees and one three units away
        // reaches 90.
        double angle = offset / unit * (Math.PI / 2 / (itemCount + 1));
        // Items at or past 90 degrees are on the far side, so they are skipped; this also keeps
        // the cosine scale and alpha from going negative.
        if (Math.abs(angle) >= Math.PI / 2) {
            return;
        }
        float radius = (isVertical() ? rectWheel.height() : rectWheel.width()) / 2f;
        float shift = (float) (radius * Math.sin(angle));
        float scale = (float) Math.cos(angle);
        paint.setAlpha((int) (255 * scale));
        canvas.save();
        if (isVertical()) {
            canvas.translate(rectWheel.exactCenterX(), rectWheel.exactCenterY() + shift);
            canvas.scale(1f, scale);
        } else {
            canvas.translate(rectWheel.exactCenterX() + shift, rectWheel.exactCenterY());
            canvas.scale(scale, 1f);
        }
        drawText(canvas, text, 0, 0);
        canvas.restore();
    }
}
