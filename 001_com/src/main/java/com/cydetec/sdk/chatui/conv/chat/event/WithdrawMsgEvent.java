package com.cydetec.sdk.chatui.conv.chat.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.db.table.Msg;

/**
 * Posted on EventBus when the user confirms withdrawing one of their messages; the chat of the
 * message's conversation withdraws it on the IM server.
 */
public class WithdrawMsgEvent {
    @NonNull
    public final Msg msg;

    public WithdrawMsgEvent(@NonNull Msg msg) {
        this.msg = msg;
    }
}
