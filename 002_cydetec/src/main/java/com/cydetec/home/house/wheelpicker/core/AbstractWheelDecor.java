/*
 * Base for extra drawing on a wheel: subclasses paint using the wheel bounds, the current item
 * bounds and the wheel paint.
 */
package com.cydetec.home.house.wheelpicker.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 滚轮的绘制类
 * <p>
 * 实现该类 可提供额外的绘制方法
 */

public abstract class AbstractWheelDecor {

    public abstract void drawDecor(Canvas canvas, Rect rectWheel, Rect rectCurrentItem, Paint wheelPaint);
}
