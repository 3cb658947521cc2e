package com.cydetec.sdk.chatui.conv.chat.topbar;

import android.support.annotation.Nullable;
import android.widget.ListAdapter;

/**
 * What the bar above the chat list shows (e.g. notices of the conversation).
 */
public interface IChatTopBarDependency {
    /**
     * null or an empty adapter hides the bar.
     */
    @Nullable
    ListAdapter getTopBarAdapter();
}
