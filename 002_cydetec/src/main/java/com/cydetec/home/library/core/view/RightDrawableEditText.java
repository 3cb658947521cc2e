/*
 * EditText whose right compound drawable reacts to taps: setRightDrawable installs the drawable,
 * and dispatchTouchEvent routes a press on it to the OnRightDrawableClickListener instead of the
 * text field.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 右侧图片可点击的输入框
 */
public class RightDrawableEditText extends EditText {

    private Drawable mRightDrawable;
    private OnRightDrawableClickListener mListener;

    public RightDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightDrawable(int drawableRes) {
        // Resource 0 removes the right drawable; the existing left drawable is kept, while top and
        // bottom are cleared.
        mRightDrawable = drawableRes == 0 ? null : getContext().getResources().getDrawable(drawableRes);
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, mRightDrawable, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consume = false;
        float xVal = event.getX();
        // The tap zone starts at the drawable's left edge: with width 600, right padding 20 and a
        // 48-pixel drawable, a press at x above 532 counts.
        int rightSpaceVal = getWidth() - getPaddingRight() - (mRightDrawable != null ? mRightDrawable.getIntrinsicWidth() : 0);
        // A press in the zone is consumed even with no listener, so that down event never reaches
        // the text field.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mRightDrawable != null && xVal > rightSpaceVal) {
            if (mListener != null) {
                mListener.onClick(mRightDrawable);
            }
            consume = true;
        } else {
            consume = super.dispatchTouchEvent(event);
        }
        return consume;
    }

    /**
     * 设置监听
     */
    public void setRightDrawableClickListener(OnRightDrawableClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击回调接口
     */
    public interface OnRightDrawableClickListener {
        void onClick(Drawable drawable);
    }
}
