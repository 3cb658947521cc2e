package com.cydetec.sdk.chatui.dependency;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Where the chat UI's own screens lead: into a chat, and to relaying a message to another
 * conversation.
 */
public interface IChatSettingsDependency {
    /**
     * intent is built by ChatActivity.intent(...).
     */
    void jumpToChatActivity(@NonNull Context context, @NonNull Intent intent);

    /**
     * Lets the user pick a conversation and sends it a message of msgType with content.
     */
    void jumpToReplayActivity(@NonNull Context context, int msgType, @NonNull String content);
}
