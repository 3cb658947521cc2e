package com.cydetec.sdk.chatui.conv.chat;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;

/**
 * The chat screen as the chat UI names it. In this app ChatDetailActivity plays it: intents built
 * for ChatActivity (here or through ChatFragment.intent) open ChatDetailActivity.
 */
public final class ChatActivity {
    private ChatActivity() {
    }

    public static IUserInfo intent(@NonNull Context context) {
        return ChatDetailActivity.intent(context);
    }
}
