package com.cydetec.i.a;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：窗口内容延伸到透明的状态栏之下，布局中 tag 为 common_immersive_tag 的视图
 * 占住状态栏的高度
 */
public class ImmersiveUtils {

    /**
     * A translucent status bar needs Android 4.4 (KitKat).
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Shows the placeholder view at the status bar's height, so the content below it is not
     * covered. A null view (a layout without the tag) is left alone.
     */
    public static void showImmersiveView(View immersiveView) {
        if (immersiveView == null) {
            return;
        }
        ViewGroup.LayoutParams params = immersiveView.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(immersiveView.getResources());
            immersiveView.setLayoutParams(params);
        }
        immersiveView.setVisibility(View.VISIBLE);
    }

    /**
     * The system's status_bar_height dimension, 0 where the system has none.
     */
    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
