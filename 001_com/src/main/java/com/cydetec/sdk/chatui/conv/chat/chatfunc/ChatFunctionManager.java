/*
 * Holds the process-wide list of function-panel buttons: the two built-in items first, then the
 * items supplied by the business dependency. Both lists are read once, when getInstance first
 * builds the singleton. getFunctionList returns a fresh merged list on each call, and
 * getSdkFunctionCount tells callers how many leading entries of that list are built-in.
 */
package com.cydetec.sdk.chatui.conv.chat.chatfunc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.common.utils.ContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天界面功能
 */
public class ChatFunctionManager {
    /**
     * volatile, together with the second null check inside the synchronized block, makes the
     * double-checked locking publish a fully constructed instance to other threads.
     */
    private volatile static ChatFunctionManager sInstance = null;
    @NonNull
    private List<ChatFunctionItem> mSdkChatFunctionItems;
    @NonNull
    private List<ChatFunctionItem> mCustomizedChatFunctionItems;

    public static ChatFunctionManager getInstance() {
        if (sInstance == null) {
            synchronized (ChatFunctionManager.class) {
                if (sInstance == null) {
                    sInstance = new ChatFunctionManager();
                }
            }
        }
        return sInstance;
    }

    private ChatFunctionManager() {
        mSdkChatFunctionItems = getSdkFunctionListInner();
        // The business dependency is queried only here, so items it would return later are never
        // picked up.
        mCustomizedChatFunctionItems = getChatFunctionItems();
    }

    @NonNull
    private static List<ChatFunctionItem> getChatFunctionItems() {
        // A null result becomes an empty list. Any item whose id is below FUNCTION_ID_FIRST_USER,
        // such as 0 or -1, throws IllegalArgumentException, and that exception surfaces from the
        // first getInstance call.
        List<ChatFunctionItem> chatFunctionItems = ChatUiSdk.getBusinessDependency().getChatFunctionItems();
        if (chatFunctionItems == null) {
            chatFunctionItems = Collections.emptyList();
        } else {
            for (ChatFunctionItem it : chatFunctionItems) {
                if (it.functionId < ChatFunctionItem.FUNCTION_ID_FIRST_USER) {
                    throw new IllegalArgumentException(
                            "FunctionId must >= ChatFunctionItem.FUNCTION_ID_FIRST_USER");
                }
            }
        }
        return chatFunctionItems;
    }

    /**
     * 输入框+按钮功能面板所有功能按钮
     */
    @NonNull
    public List<ChatFunctionItem> getFunctionList() {
        // The capacity is set exactly so the two addAll calls need no growth. Callers get a new
        // list they can change without touching the stored lists.
        int capacity = mSdkChatFunctionItems.size() + mCustomizedChatFunctionItems.size();
        List<ChatFunctionItem> list = new ArrayList<>(capacity);
        list.addAll(mSdkChatFunctionItems);
        list.addAll(mCustomizedChatFunctionItems);
        return list;
    }

    /**
     * sdk中定义的面板功能的按钮的数量
     *
     * @return sdk中定义的面板功能的按钮的数量
     */
    public int getSdkFunctionCount() {
        return mSdkChatFunctionItems.size();
    }

    /** sdk中定义的面板功能的按钮 */
    private static List<ChatFunctionItem> getSdkFunctionListInner() {
        Context context = ContextHolder.appContext();
        List<ChatFunctionItem> list = new ArrayList<>(2);
        list.add(ChatFunctionItem.buildSendImageFunc(context));
        list.add(ChatFunctionItem.buildTakePictureFunc(context));
        return list;
    }
}
