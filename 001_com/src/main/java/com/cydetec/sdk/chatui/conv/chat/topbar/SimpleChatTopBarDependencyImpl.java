package com.cydetec.sdk.chatui.conv.chat.topbar;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ListAdapter;

/**
 * The chat's own top bar: none, as the chat shows no notices above its list.
 */
public class SimpleChatTopBarDependencyImpl implements IChatTopBarDependency {
    public SimpleChatTopBarDependencyImpl(@NonNull Activity activity) {
    }

    @Nullable
    @Override
    public ListAdapter getTopBarAdapter() {
        return null;
    }
}
