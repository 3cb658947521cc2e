/*
 * Shows short toasts with a custom layout through one shared Toast. Repeating the same trimmed
 * message re-shows the current toast, while a new message cancels it and builds a replacement.
 */
package com.cydetec.home.library.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;

/**
 * Toast 工具类
 */
public class ToastUtil {

    private static Toast mToast = null;// 全局唯一的Toast
    private static String mLastestMsg;
    private static long mOneTime = 0;
    private static long mTwoTime = 0;

    public static void toast(String msg) {
        toast(LibConfig.getContext(), msg);
    }

    public static void toast(Context context, String msg) {
        if (mToast == null) {
            // The trimmed text is kept for comparison, so messages differing only in surrounding
            // whitespace count as the same.
            mLastestMsg = StringUtil.trim(msg);
            mToast = ToastUtil.initToast(context, msg);
            mToast.show();
            mOneTime = System.currentTimeMillis();
        } else {
            mTwoTime = System.currentTimeMillis();
            if (StringUtil.trim(msg).equals(mLastestMsg)) {
                // The same message is re-shown only if at least one millisecond has passed since
                // the last call.
                if (mTwoTime - mOneTime > 0) {
                    mToast.show();
                }
            } else {
                mLastestMsg = StringUtil.trim(msg);
                mToast.cancel();
                mToast = ToastUtil.initToast(context, msg);
                mToast.show();
            }
            // The timestamp updates on every call, so the gap is measured from the previous call,
            // not the previous show.
            mOneTime = mTwoTime;
        }
    }

    private static Toast initToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, StringUtil.trim(msg), Toast.LENGTH_SHORT);
        // The custom view replaces the default look; its TextView receives msg untrimmed.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
        tv_toast.setText(msg);
        toast.setView(toastRoot);
        return toast;
    }


    public static void toast(int msgResId) {
        // Resolves the id with the library's stored context before delegating.
        String msg = LibConfig.getContext().getResources().getString(msgResId);
        toast(msg);
    }

}
