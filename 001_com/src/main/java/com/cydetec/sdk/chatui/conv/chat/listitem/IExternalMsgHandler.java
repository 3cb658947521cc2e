package com.cydetec.sdk.chatui.conv.chat.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * Shows the content of a business message type in the chat list (ChatUiSdk.registerMessageHandler).
 * The chat list keeps the avatar, name, time and status around it.
 */
public interface IExternalMsgHandler {
    @NonNull
    View onCreateContentView(@NonNull Context context, @NonNull ViewGroup parent);

    /**
     * contentView is one this handler created, possibly shown before for another message.
     */
    void onBindContentView(@NonNull View contentView, @NonNull Msg msg);
}
