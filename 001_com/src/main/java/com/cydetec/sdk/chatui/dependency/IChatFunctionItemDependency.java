/*
 * Supplies the extra buttons of the chat's "+" panel; BusinessDependency in
 * ChatUiBusinessDependencyBuilder returns null here.
 */
package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.Nullable;

import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionItem;

import java.util.List;

public interface IChatFunctionItemDependency {
    /**
     * 业务方在"+"功能面板中追加的功能按钮，id 不小于 ChatFunctionItem.FUNCTION_ID_FIRST_USER；null 为没有
     */
    @Nullable
    List<ChatFunctionItem> getChatFunctionItems();
}
