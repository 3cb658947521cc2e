/*
 * Draws one round dot of fixed size, coloured by the view's selected state; overriding setSelected
 * to invalidate makes a page change recolour the dot at once.
 */
package com.cydetec.sdk.chatui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.chatui.R;

/**
 * One dot of a pager indicator; the dot of the current page is drawn selected.
 */
public class PageViewPointView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;
    private final int mMargin;

    public PageViewPointView(Context context) {
        super(context);
        mSize = DensityUtil.dip2px(context, 6);
        mMargin = DensityUtil.dip2px(context, 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored: a 6 dp dot plus 4 dp on each side gives 14 dp by 6 dp,
        // so neighbouring dots sit 8 dp apart.
        setMeasuredDimension(mSize + 2 * mMargin, mSize);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(getContext(), isSelected()
                ? R.color.chatui_page_point_selected : R.color.chatui_page_point_normal));
        // The radius is half of mSize, so the circle exactly fills the view's height.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mSize / 2f, mPaint);
    }
}
