/*
 * Dialog whose show() and dismiss() do nothing when the Activity behind its context is finishing.
 * isFinish checks that Activity directly, or one level down when the context is a
 * ContextThemeWrapper, which is how a themed Dialog wraps the context it was given. dismiss() also
 * catches IllegalArgumentException from the base class and logs it instead of throwing.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.ContextThemeWrapper;

import com.cydetec.env.LogUtils;

/**
 * @description 安全的Dialog....show判断Context是否finish
 */
public class SafeDialog extends Dialog {
    private static final String TAG = "SafeDialog";

    public SafeDialog(@NonNull Context context) {
        super(context);
    }

    public SafeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // Skipping show while the Activity is finishing means the builders' later window calls act
        // on a dialog that never appeared.
        if (isFinish()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isFinish()) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        }
    }

    private boolean isFinish() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
        } else if (context instanceof ContextThemeWrapper) {
            // Only one wrapper level is unwrapped; an Activity nested deeper is not detected, and
            // isFinish returns false.
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof Activity && ((Activity) baseContext).isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
