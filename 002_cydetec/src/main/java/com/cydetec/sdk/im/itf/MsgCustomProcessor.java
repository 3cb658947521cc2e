package com.cydetec.sdk.im.itf;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

/**
 * 消息自定义处理
 */
public interface MsgCustomProcessor {

    /**
     * @return 消息是否在消息界面显示：1 不显示，0 显示
     */
    int customMsgDisplay(@NonNull Msg msg);

    /**
     * 处理SDK不认识的状态消息
     *
     * @return 需要显示的消息，可为 null
     */
    List<Msg> processStatusMsg(@NonNull Msg msg);
}
