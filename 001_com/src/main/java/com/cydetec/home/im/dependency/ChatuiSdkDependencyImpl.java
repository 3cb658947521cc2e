/*
 * Feeds the chat UI SDK its debug flag from the common SDK dependency and one fixed theme for
 * every activity class it asks about.
 */
package com.cydetec.home.im.dependency;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.CommonSdk;
import com.cydetec.home.im.R;
import com.cydetec.sdk.chatui.dependency.IChatUiDependency;

public class ChatuiSdkDependencyImpl implements IChatUiDependency {
    @Override
    public boolean isDebug() {
        return CommonSdk.getDependency().isDebug();
    }

    @Override
    public int getActivityThemeResId(@NonNull Class activityClass) {
        return R.style.Theme;
    }
}
