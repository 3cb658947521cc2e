package com.cydetec.sdk.chatui.conv.chat.chatfunc;

import android.support.annotation.NonNull;

/**
 * A tap on a button of the "+" panel.
 */
public interface ChatFunctionInteractions {
    void onFunctionClicked(@NonNull ChatFunctionItem item);
}
