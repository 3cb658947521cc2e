/*
 * Answers the chat UI SDK's configuration lookups: one boolean key is forced on and every other
 * lookup returns the caller's default.
 */
package com.cydetec.home.im.dependency;

import android.support.annotation.NonNull;

import com.cydetec.sdk.chatui.dependency.IChatUiConfigDependency;

import java.util.Set;

public class ChatUiConfigDependencyImpl implements IChatUiConfigDependency {
    @Override
    public boolean getConfigBooleanValue(@NonNull String key, boolean defaultValue) {
        // Only chatui.group.capable_of_modify_group.boolean is overridden, to true; any other
        // boolean key returns defaultValue unchanged.
        switch (key) {
            case "chatui.group.capable_of_modify_group.boolean":
                return true;
            default:
                return defaultValue;
        }
    }

    /**
     * The int, float, long, string and string-set lookups all have only a default branch, so each
     * returns defaultValue for every key; a case added to one of them overrides only that type.
     */
    @Override
    public int getConfigIntValue(@NonNull String key, int defaultValue) {
        switch (key) {
            default:
                return defaultValue;
        }
    }

    @Override
    public float getConfigFloatValue(@NonNull String key, float defaultValue) {
        switch (key) {
            default:
                return defaultValue;
        }
    }

    @Override
    public long getConfigLongValue(@NonNull String key, long defaultValue) {
        switch (key) {
            default:
                return defaultValue;
        }
    }

    @Override
    public String getConfigStringValue(@NonNull String key, String defaultValue) {
        switch (key) {
            default:
                return defaultValue;
        }
    }

    @Override
    public Set<String> getConfigStringSetValue(@NonNull String key, Set<String> defaultValue) {
        switch (key) {
            default:
                return defaultValue;
        }
    }
}
