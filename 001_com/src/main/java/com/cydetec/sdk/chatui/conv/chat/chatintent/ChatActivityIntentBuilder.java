package com.cydetec.sdk.chatui.conv.chat.chatintent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatFragment;

/**
 * Builds the intent of a chat screen, whose extras become the ChatFragment's arguments: first the
 * conversation (a user to chat with, a conversation id, ...), then options, then get() or
 * start(). ChatActivity stands for ChatDetailActivity, the app's chat screen.
 */
public class ChatActivityIntentBuilder implements IUserInfo, IMsgBuilderActions {
    private final Context mContext;
    private final Intent mIntent;

    public ChatActivityIntentBuilder(@NonNull Context context, @NonNull Class<?> cls) {
        mContext = context;
        mIntent = new Intent(context, cls == ChatActivity.class ? ChatDetailActivity.class : cls);
    }

    /**
     * src names where the chat was opened from.
     */
    public ChatActivityIntentBuilder(@NonNull Context context, @NonNull Class<?> cls, String src) {
        this(context, cls);
        mIntent.putExtra(ChatFragment.EXTRA_SRC, src);
    }

    @Override
    public IMsgBuilderActions userId(@NonNull String userId) {
        mIntent.putExtra(ChatFragment.EXTRA_USER_ID, userId);
        return this;
    }

    @Override
    public IMsgBuilderActions convId(long convId) {
        mIntent.putExtra(ChatFragment.EXTRA_CONV_ID, convId);
        return this;
    }

    /**
     * An open chat screen keeps its conversation.
     */
    @Override
    public IMsgBuilderActions sendToCurrentConv() {
        mIntent.putExtra(ChatFragment.EXTRA_SEND_TO_CURRENT_CONV, true);
        return this;
    }

    /**
     * The screen opens with no conversation.
     */
    @Override
    public IMsgBuilderActions withoutConv() {
        mIntent.putExtra(ChatFragment.EXTRA_WITHOUT_CONV, true);
        return this;
    }

    @Override
    public IMsgBuilderActions scrollToMsg(long msgId) {
        mIntent.putExtra(ChatFragment.EXTRA_SCROLL_TO_MSG_ID, msgId);
        return this;
    }

    @Override
    public Intent get() {
        return mIntent;
    }

    @Override
    public void start() {
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }
}
