/*
 * Int constants for hook results; IntDef lets lint check them, and the annotation itself is kept
 * only in source.
 */
package com.cydetec.sdk.analytics.dependency;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 插桩钩子的返回值：INTERCEPT 时调用处直接返回，不再执行原有逻辑（如重复点击）；
 * PROCEED 时继续执行。
 */
@IntDef({HookResult.INTERCEPT, HookResult.PROCEED})
@Retention(RetentionPolicy.SOURCE)
public @interface HookResult {
    int INTERCEPT = 1;
    int PROCEED = 2;
}
