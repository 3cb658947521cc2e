/*
 * FragmentActivity counterpart of the translucent status bar base. It marks the window translucent
 * in onCreate when supported, and after every content change it reveals the tagged immersive view
 * and can add ResizableHelper.
 */
package com.cydetec.i.a;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydetec.utils.ResizableHelper;

/**
 * baseFragmentActiviy
 */
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Subclasses should set these before super.onCreate and setContentView, because each flag is
     * consulted only at those points.
     */
    private boolean mUseStatusBarTranslucent = true;
    private boolean mResizable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mUseStatusBarTranslucent && ImmersiveUtils.isSupported()) {
            ImmersiveUtils.setStatusBarTranslucent(getWindow());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (mUseStatusBarTranslucent && ImmersiveUtils.isSupported()) {
            View immersiveView = getWindow().getDecorView().findViewWithTag("common_immersive_tag");
            ImmersiveUtils.showImmersiveView(immersiveView);
            // With translucency turned off, this resize step is skipped as well, whatever
            // mResizable holds.
            if (mResizable) {
                ResizableHelper.assistActivity(this);
            }
        }
    }

    //是否沉浸式状态栏
    protected void setUseStatusBarTranslucent(boolean mUseStatusBarTranslucent) {
        this.mUseStatusBarTranslucent = mUseStatusBarTranslucent;
    }

    //是否软键盘处理
    protected void setActivityResizable(boolean mResizable) {
        this.mResizable = mResizable;
    }
}
