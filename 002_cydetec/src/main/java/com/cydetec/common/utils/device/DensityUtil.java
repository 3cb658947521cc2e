/*
 * Converts dp to pixels using the display density.
 */
package com.cydetec.common.utils.device;

import android.content.Context;

/**
 * dp to px by the display's density.
 */
public final class DensityUtil {

    private DensityUtil() {
        throw new AssertionError("No instance");
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
