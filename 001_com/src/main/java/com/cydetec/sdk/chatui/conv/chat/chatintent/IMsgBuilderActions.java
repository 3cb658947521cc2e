package com.cydetec.sdk.chatui.conv.chat.chatintent;

/**
 * The chat intent once its conversation is chosen.
 */
public interface IMsgBuilderActions extends ILauncher {
    /**
     * Opens the chat at the message with this server id instead of at the newest message.
     */
    IMsgBuilderActions scrollToMsg(long msgId);
}
