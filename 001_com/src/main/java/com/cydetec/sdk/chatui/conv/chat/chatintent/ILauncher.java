package com.cydetec.sdk.chatui.conv.chat.chatintent;

import android.content.Intent;

/**
 * Last step of the chat intent chain.
 */
public interface ILauncher {
    Intent get();

    /**
     * Starts the chat from the context the chain was built with.
     */
    void start();
}
