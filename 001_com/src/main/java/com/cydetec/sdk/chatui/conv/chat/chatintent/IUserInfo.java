/*
 * Chooses the message target (a user id, a conversation id, the current conversation or none) and
 * returns IMsgBuilderActions.
 */
package com.cydetec.sdk.chatui.conv.chat.chatintent;

import android.support.annotation.NonNull;

public interface IUserInfo {
    IMsgBuilderActions userId(@NonNull String userId);

    IMsgBuilderActions convId(long convId);

    IMsgBuilderActions sendToCurrentConv();

    IMsgBuilderActions withoutConv();
}
