/*
 * Holds the app state code plus the current and previous UI codes and activity names, any of which
 * may be null. EventBasicBean copies the four strings into storage fields, and toString prints
 * them in pairs without mAppState.
 */
package com.cydetec.sdk.analytics.internal.event.state;

import android.support.annotation.Nullable;

import com.cydetec.common.utils.base.StringUtil;

public class ActivityStateBean {
    @Nullable
    public final String mCurrentUiCode;
    @Nullable
    public final String mPreviousUiCode;
    @Nullable
    public final String mCurrentActivity;
    @Nullable
    public final String mPreviousActivity;
    /**
     * Stored as given and not read by EventBasicBean.
     */
    public final int mAppState;

    public ActivityStateBean(int appState,
                             @Nullable String currentUiCode, @Nullable String previousUiCode,
                             @Nullable String currentActivity, @Nullable String previousActivity) {
        mAppState = appState;
        mCurrentUiCode = currentUiCode;
        mPreviousUiCode = previousUiCode;
        mCurrentActivity = currentActivity;
        mPreviousActivity = previousActivity;
    }

    @Override
    public String toString() {
        return StringUtil.format("curr:[%s, %s], prev:[%s, %s]",
                mCurrentUiCode, mCurrentActivity, mPreviousUiCode, mPreviousActivity);
    }
}
