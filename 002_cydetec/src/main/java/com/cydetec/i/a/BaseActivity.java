/*
 * Base activity that turns the status bar translucent when ImmersiveUtils reports support. After
 * each content change it shows the view tagged common_immersive_tag and, if asked, applies
 * ResizableHelper.
 */
package com.cydetec.i.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cydetec.utils.ResizableHelper;

/**
 * baseActivity
 */

public abstract class BaseActivity extends Activity {

    /**
     * onCreate and onContentChanged read these flags. The translucency setter must run before
     * super.onCreate, and both setters must run before setContentView, or the change misses its
     * check.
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
            // Resizing is applied only when translucency is on and supported, because this check
            // is nested inside that branch.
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
