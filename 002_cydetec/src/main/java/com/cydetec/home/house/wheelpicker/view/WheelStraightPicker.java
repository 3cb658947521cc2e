/*
 * Lays items flat along the wheel's axis at their raw offset from the centre, and fades them in a
 * straight line with distance. Setting the orientation clears the base cache before the next draw.
 */
package com.cydetec.home.house.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cydetec.home.house.wheelpicker.core.AbstractWheelPicker;

/**
 * 平面滚轮：各项等距排开，离当前项越远越淡
 */
public class WheelStraightPicker extends AbstractWheelPicker implements IWheelCrossPicker {

    public WheelStraightPicker(Context context) {
        super(context);
    }

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        clearCache();
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float offset) {
        float span = unit * (itemCount + 1);
        // Alpha drops from 255 at the centre to 0 at unit × (itemCount + 1). With itemCount 2, an
        // item one unit away gets 170, and max holds farther items at 0.
        paint.setAlpha((int) (255 * Math.max(0f, 1f - Math.abs(offset) / span)));
        if (isVertical()) {
            drawText(canvas, text, rectWheel.exactCenterX(), rectWheel.exactCenterY() + offset);
        } else {
            drawText(canvas, text, rectWheel.exactCenterX() + offset, rectWheel.exactCenterY());
        }
    }
}
