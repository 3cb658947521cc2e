package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

/**
 * A business handler of message types the IM does not know (see ChatUiSdk.registerChatMsgProcessor).
 */
public interface IChatMsgProcessor {
    /**
     * Whether this processor takes messages of msgType.
     */
    boolean handleMsg(int msgType);

    /**
     * @return 1 不在消息界面显示，0 显示
     */
    int customMsgDisplay(@NonNull Msg msg);

    /**
     * 处理状态消息，返回需要显示的消息，可为 null
     */
    List<Msg> processStatusMsg(@NonNull Msg msg);
}
