package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.NonNull;

import java.util.Set;

/**
 * Switches of the chat UI by key; each getter returns defaultValue for a key it does not set.
 */
public interface IChatUiConfigDependency {
    boolean getConfigBooleanValue(@NonNull String key, boolean defaultValue);

    int getConfigIntValue(@NonNull String key, int defaultValue);

    float getConfigFloatValue(@NonNull String key, float defaultValue);

    long getConfigLongValue(@NonNull String key, long defaultValue);

    String getConfigStringValue(@NonNull String key, String defaultValue);

    Set<String> getConfigStringSetValue(@NonNull String key, Set<String> defaultValue);
}
