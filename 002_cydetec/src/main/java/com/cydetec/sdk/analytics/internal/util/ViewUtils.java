/*
 * Produces a short readable identifier for a view, checking its content description, then a
 * TextView's visible text, then its resource entry name, and defaulting to the simple class name.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.res.Resources;
import android.support.annotation.AnyRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /**
     * 优先从ContentDescription提取数据，其次使用{@link View#getId()}，最后使用类名。
     * 如果是{@link TextView}类型，则优先查找{@link TextView#getText}获取的文本
     *
     * @param view View对象
     * @return View的唯一ID
     */
    public static String getSimpleViewId(@Nullable View view) {
        String ret = null;
        do {
            if (view == null) {
                break;
            }

            // 有些View可以在UI设计时就设置好contentDescription，
            // 这种情况优先使用contentDescription
            CharSequence viewId = view.getContentDescription();
            if (!TextUtils.isEmpty(viewId)) {
                ret = viewId.toString();
                break;
            }

            // The class name is the default kept when no text or resolvable id applies; a Button
            // showing "OK" gives "Button[OK]" since Button is a TextView.
            ret = view.getClass().getSimpleName();
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (!TextUtils.isEmpty(text)) {
                    ret = ret + "[" + text + "]";
                    break;
                }
            }

            Resources r = view.getResources();
            int viewID = view.getId();
            // 硬编码创建的View，其Id值为-1；
            // 只有带包名部分的资源id才能通过getResourceEntryName解析出名称
            if (viewID != View.NO_ID && resourceHasPackage(viewID) && r != null) {
                try {
                    ret = r.getResourceEntryName(viewID);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        } while (false);
        return ret;
    }

    private static boolean resourceHasPackage(@AnyRes int resid) {
        // Resource ids keep the package id in the top 8 bits, so 0x7f0a0012 >>> 24 is 0x7f and
        // passes, while an id such as 0x00000012 gives 0 and is skipped.
        return (resid >>> 24) != 0;
    }

    private ViewUtils() {
        throw new AssertionError("No instance");
    }
}
