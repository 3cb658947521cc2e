/*
 * Reads the default display's metrics once, when constructed, and keeps width and height in
 * pixels; the values do not change afterwards, even if the display does.
 */
package com.cydetec.home.library.core.view.pickerview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the activity's display, in pixels.
 */
public class ScreenInfo {

    private final int mWidth;
    private final int mHeight;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
