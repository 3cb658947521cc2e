package com.cydetec.sdk.chatui.conv.chat.emoticon;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can leave touches to its pages: while a sticker is previewed, a drag moves the
 * preview instead of turning the page.
 */
public class TouchInterceptViewPager extends ViewPager {
    private boolean mShouldPassTouchEventToChild;

    public TouchInterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldPassTouchEventToChild(boolean shouldPass) {
        mShouldPassTouchEventToChild = shouldPass;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mShouldPassTouchEventToChild && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mShouldPassTouchEventToChild && super.onTouchEvent(ev);
    }
}
