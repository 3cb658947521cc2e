/*
 * A View click listener that also takes the analytics pre-click hook.
 */
package com.cydetec.sdk.analytics.dependency;

import android.view.View;

/**
 * 点击监听：onPreClick 在点击事件被记录之前调用，可在其中为 View 设置埋点ID和参数。
 */
public interface AnalyticsOnClickListener extends View.OnClickListener {

    void onPreClick(View view);
}
