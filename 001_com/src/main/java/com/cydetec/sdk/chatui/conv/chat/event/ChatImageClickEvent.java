package com.cydetec.sdk.chatui.conv.chat.event;

import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * Posted on EventBus when the image of an image message is tapped in the chat list.
 */
public class ChatImageClickEvent {
    @NonNull
    public final Msg msg;
    @NonNull
    public final View clickedView;

    public ChatImageClickEvent(@NonNull Msg msg, @NonNull View clickedView) {
        this.msg = msg;
        this.clickedView = clickedView;
    }
}
