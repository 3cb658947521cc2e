package com.cydetec.sdk.chatui.conv.chat.listitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

/**
 * The business message handlers by message type. The last registration of a type wins.
 */
public class ExternalMsgHandlerManager {
    private static final ExternalMsgHandlerManager sInstance = new ExternalMsgHandlerManager();

    private final SparseArray<Handler> mHandlers = new SparseArray<>();

    public static ExternalMsgHandlerManager getInstance() {
        return sInstance;
    }

    /**
     * showLeft / showRight: whether the handler shows messages of others / of the user; the
     * others show as unsupported messages. cacheCapacity is not kept: the chat list gives each
     * handled type its own view type, and the list view recycles rows per view type itself.
     */
    public synchronized void registerHandler(int type, boolean showLeft, boolean showRight,
                                             @NonNull IExternalMsgHandler factory, int cacheCapacity) {
        mHandlers.put(type, new Handler(showLeft, showRight, factory));
    }

    /**
     * The handler of msgType for a message of the user (isMe) or of another member, or null.
     */
    @Nullable
    public synchronized IExternalMsgHandler getHandler(int msgType, boolean isMe) {
        Handler handler = mHandlers.get(msgType);
        if (handler == null || !(isMe ? handler.showRight : handler.showLeft)) {
            return null;
        }
        return handler.factory;
    }

    /**
     * Number of types with a handler; the chat list gives each its own view type, by indexOfType.
     */
    public synchronized int getHandlerCount() {
        return mHandlers.size();
    }

    public synchronized int indexOfType(int msgType) {
        return mHandlers.indexOfKey(msgType);
    }

    private static class Handler {
        final boolean showLeft;
        final boolean showRight;
        final IExternalMsgHandler factory;

        Handler(boolean showLeft, boolean showRight, IExternalMsgHandler factory) {
            this.showLeft = showLeft;
            this.showRight = showRight;
            this.factory = factory;
        }
    }
}
