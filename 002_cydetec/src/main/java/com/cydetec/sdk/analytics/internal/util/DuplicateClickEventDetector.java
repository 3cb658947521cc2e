/*
 * Suppresses repeated clicks with one static flag shared by all views: the first click clears it
 * and posts a runnable to the clicked view that sets it again, so any click reaching
 * isDuplicateClick before that runnable runs, on this or any other view, is reported as a
 * duplicate.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;

/**
 * 重复点击事件检测器
 */

public class DuplicateClickEventDetector {
    private static final String TAG = "DuplicateClickEventDetector";

    private static boolean sOnClickEnabled = true;

    private static final Runnable ENABLE_ON_CLICK_AGAIN = new Runnable() {
        @Override
        public void run() {
            sOnClickEnabled = true;
        }
    };

    /**
     * 检测View的onClick操作是否重复
     *
     * @param view View对象
     * @return true：重复；
     *         false：不重复
     */
    public static boolean isDuplicateClick(@NonNull View view) {
        boolean ret = false;
        if (!sOnClickEnabled) {
            ret = true;
            Logg.d(TAG, "skip duplicate onClick event: viewId: " + ViewIdExtractor.getViewIdInfo(view));
        } else {
            sOnClickEnabled = false;
            view.post(ENABLE_ON_CLICK_AGAIN);
        }
        return ret;
    }

}
