/*
 * Describes one button of the chat input's function panel as a mutable holder of an id, a label
 * and a drawable resource, with factories for the two built-in buttons that take their labels from
 * the given context's string resources.
 */
package com.cydetec.sdk.chatui.conv.chat.chatfunc;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.cydetec.sdk.chatui.R;

public class ChatFunctionItem {
    /**
     * Built-in ids are negative, so they stay apart from business-defined ids, which
     * ChatFunctionManager requires to be at least FUNCTION_ID_FIRST_USER.
     */
    public static final int FUNCTION_SEND_IMAGE = -1;
    public static final int FUNCTION_TAKE_PICTURE = -2;
    /** 业务方自定义功能按钮编号的最小值 */
    public static final int FUNCTION_ID_FIRST_USER = 1;

    public int functionId;
    public CharSequence name;
    @DrawableRes
    public int iconRes;

    public static ChatFunctionItem buildSendImageFunc(@NonNull Context context) {
        return new ChatFunctionItem(FUNCTION_SEND_IMAGE,
                context.getString(R.string.chatui_function_send_photo),
                R.drawable.chatui_function_send_image);
    }

    public static ChatFunctionItem buildTakePictureFunc(@NonNull Context context) {
        return new ChatFunctionItem(FUNCTION_TAKE_PICTURE,
                context.getString(R.string.chatui_function_take_picture),
                R.drawable.chatui_function_take_picture);
    }

    /**
     * Leaves the id at 0, the name null and the icon at 0 until the fields are set.
     */
    public ChatFunctionItem() {
    }

    public ChatFunctionItem(int functionId, CharSequence name, @DrawableRes int iconRes) {
        this.functionId = functionId;
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public String toString() {
        return "ChatFunctionItem{" +
                "functionId=" + functionId +
                ", name=" + name +
                ", iconRes=" + iconRes +
                '}';
    }
}
