package com.cydetec.sdk.chatui.conv.chat.topbar;

import android.support.annotation.Nullable;

/**
 * Shows the bar above the chat list from its dependency.
 */
public interface IChatTopBarController {
    void setDependency(@Nullable IChatTopBarDependency dependency);
}
