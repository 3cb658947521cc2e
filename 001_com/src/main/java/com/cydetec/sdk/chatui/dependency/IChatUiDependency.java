package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * What the chat UI needs from the app that embeds it, apart from the business callbacks.
 */
public interface IChatUiDependency {
    boolean isDebug();

    /**
     * 0 keeps the activity's own theme.
     */
    @StyleRes
    int getActivityThemeResId(@NonNull Class activityClass);
}
