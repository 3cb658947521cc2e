package com.cydetec.common.ui.utils;

import android.content.Context;

/**
 * Toasts of the shared UI: the one reused toast of the app's library
 * ({@link com.cydetec.home.library.core.util.ToastUtil}).
 */
public class ToastUtil {

    public static void toast(Context context, String msg) {
        com.cydetec.home.library.core.util.ToastUtil.toast(context, msg);
    }

    public static void toast(Context context, int msgResId) {
        toast(context, context.getString(msgResId));
    }
}
