/*
 * Static entry point for the chat UI: init stores the host's dependencies in static fields, and
 * most other methods forward directly to the IM singleton and return its Subscription so that
 * callers can cancel the request. init must run before getBusinessDependency or
 * getChatUiDependency are used, because both simply return the stored fields. Custom message
 * processors registered here are combined by one lazily created delegate, which IM calls for each
 * message. Withdrawn messages are announced on the default EventBus instead of going through IM.
 */
package com.cydetec.sdk.chatui.init;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.java.Objects;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.conv.chat.emoticon.EmoticonManager;
import com.cydetec.sdk.chatui.conv.chat.event.WithdrawMsgEvent;
import com.cydetec.sdk.chatui.conv.chat.listitem.ExternalMsgHandlerManager;
import com.cydetec.sdk.chatui.conv.chat.listitem.IExternalMsgHandler;
import com.cydetec.sdk.chatui.dependency.IChatMsgProcessor;
import com.cydetec.sdk.chatui.dependency.IChatUiBusinessDependency;
import com.cydetec.sdk.chatui.dependency.IChatUiDependency;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.itf.MsgUnreadListener;
import com.cydetec.sdk.im.itf.UpdateConvUserInfoListener;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.param.IMParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class ChatUiSdk {
    private static final String TAG = "ChatUiSdk";

    /**
     * Set only by init and read through getChatUiDependency.
     */
    private static IChatUiDependency sChatUiDependency;
    /**
     * Set only by init; read by UI code such as the conversation search for the logged-in user's
     * info.
     */
    private static IChatUiBusinessDependency sChatUiBusinessDependency;
    /**
     * Null until the first registerChatMsgProcessor call, and never reset once IM has been given
     * it.
     */
    private static MsgCustomProcessorDelegate sMsgCustomProcessorDelegate;


    private ChatUiSdk() {
    }

    // todo: ensure this is init
    @NonNull
    public static IChatUiBusinessDependency getBusinessDependency() {
        // Returns null until init has run.
        return sChatUiBusinessDependency;
    }

    public static void init(@NonNull Context context,
                            @NonNull IChatUiDependency chatUiDependency,
                            @NonNull IChatUiBusinessDependency chatUiBusinessDependency,
                            boolean shouldInitPicasso
    ) {
        Objects.requireNonNull(chatUiDependency);
        Objects.requireNonNull(chatUiBusinessDependency);
        // The context goes into ContextHolder, which the rest of the library can use as its
        // application context.
        ContextHolder.setAppContext(context);
        sChatUiDependency = chatUiDependency;
        sChatUiBusinessDependency = chatUiBusinessDependency;
        // Unread counting in IM is filtered by OfficialAccountConvMsgUnreadFilter from here on.
        IM.getInstance().setConvMsgUnreadFilter(new OfficialAccountConvMsgUnreadFilter());
    }

    public static IChatUiDependency getChatUiDependency() {
        return sChatUiDependency;
    }

    public static void initIM(@NonNull Context context, @NonNull IMParam param) {
        IM.getInstance().initIM(context, param);
        // 预先加载表情资源 (after initIM: the list is asked with the IM's param)
        EmoticonManager.getInstance();
    }

    public static void registerLoginSignatureListener(@NonNull LoginSignatureListener listener) {
        IM.getInstance().registerLoginSignatureListener(listener);
    }

    public static void setIMPushInfo(IMPushInfo imPushInfo) {
        IM.getInstance().setIMPushInfo(imPushInfo);
    }

    public static void registerMsgUnreadListener(@NonNull MsgUnreadListener msgUnreadListener) {
        IM.getInstance().registerMsgUnreadListener(msgUnreadListener);
    }

    public static void unregisterMsgUnreadListener(@NonNull MsgUnreadListener msgUnreadListener) {
        IM.getInstance().unregisterMsgUnreadListener(msgUnreadListener);
    }

    /**
     * The unread total arrives through the callback; the returned Subscription lets the caller
     * cancel the request.
     */
    public static Subscription syncMsgUnreadCount(CallBackListener<Integer> callBack) {
        return IM.getInstance().syncMsgUnreadCount(callBack);
    }

    public static Subscription clearConvMsgUnreadCount(long convId, CallBackListener<BaseResponseInfo> callBackListener) {
        // Clearing the unread count is done by marking the conversation as read in IM.
        return IM.getInstance().markRead(convId, callBackListener);
    }

    public static Subscription insertUserList(@NonNull List<User> userList, CallBackListener<Boolean> callBack) {
        return IM.getInstance().insertUserList(userList, callBack);
    }

    public static Subscription updateUserRemark(@NonNull String ucId, @Nullable String remark) {
        // Same as the three-argument version with no callback.
        return updateUserRemark(ucId, remark, null);
    }

    public static Subscription updateUserRemark(@NonNull String ucId, @Nullable String remark, CallBackListener<Boolean> callBack) {
        return IM.getInstance().updateUserRemark(ucId, remark, callBack);
    }

    public static Subscription fetchConvMsgList(long convId, CallBackListener<List<Msg>> callBackListener) {
        return IM.getInstance().fetchConvMsgList(convId, callBackListener);
    }

    public static void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        IM.getInstance().registerUpdateConvUserInfoListener(updateConvUserInfoListener);
    }

    public static void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        IM.getInstance().unregisterUpdateConvUserInfoListener(updateConvUserInfoListener);
    }

    public static Subscription createConv(List<String> currentUserIds, int convType, CallBackListener<ConvCreateBean> convCreateBeanCallBackListener) {
        return IM.getInstance().createConv(currentUserIds, convType, convCreateBeanCallBackListener);
    }

    public static Subscription sendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBackListener) {
        return IM.getInstance().sendMsg(convId, msg, callBackListener);
    }

    public static Subscription deleteConv(long convId, CallBackListener<Boolean> callBack) {
        return IM.getInstance().deleteConv(convId, callBack);
    }

    public static Subscription queryConvByUserId(String ucId, CallBackListener<ConvBean> callBackListener) {
        return IM.getInstance().queryConvByUserId(ucId, callBackListener);
    }

    /**
     * 批量查询是否关注
     */
    public static Subscription queryFollowStatus(List<String> ucIdList, CallBackListener<Map<String, Boolean>> callBackListener) {
        // Forwards to IM's searchFollowStatus; the callback map is keyed by user id.
        return IM.getInstance().searchFollowStatus(ucIdList, callBackListener);
    }

    public static void withdrawMsg(Msg msg) {
        // Any subscriber to WithdrawMsgEvent on the default EventBus handles the withdrawal; IM is
        // not involved here.
        EventBus.getDefault().post(new WithdrawMsgEvent(msg));
    }

    public static Subscription queryUsers(List<String> ucIdList, CallBackListener<List<ShortUserInfo>> callBack) {
        return IM.getInstance().queryUsers(ucIdList, callBack);
    }

    public static Subscription setFollowing(String ucId, int followType, CallBackListener<BaseResponseInfo> callBackListener) {
        return IM.getInstance().setFollowing(ucId, followType, callBackListener);
    }

    public static Subscription querySecondHandHouseCardMsg(long convId,
                                                           String houseCode,
                                                           long minMsgId,
                                                           long maxMsgId,
                                                           CallBackListener<List<Msg>>
                                                                   callBackListener) {
        return IM.getInstance().querySecondHandHouseCardMsg(convId, houseCode,
                minMsgId, maxMsgId, callBackListener);
    }

    public static void closeIM() {
        IM.getInstance().close();
    }

    /**
     * cacheCapacity must be at least 1; a null factory throws before anything is registered.
     */
    public static void registerMessageHandler(int type,
                                              boolean showLeft,
                                              boolean showRight,
                                              @Size(min = 1) int cacheCapacity,
                                              @NonNull IExternalMsgHandler factory) {
        Objects.requireNonNull(factory);

        // The manager takes the factory before cacheCapacity, the reverse of this method's
        // parameter order.
        ExternalMsgHandlerManager.getInstance().registerHandler(type, showLeft, showRight, factory, cacheCapacity);
    }

    public static void registerChatMsgProcessor(IChatMsgProcessor handler) {
        // The delegate is created lazily on the first registration and handed to IM then.
        if (sMsgCustomProcessorDelegate == null) {
            sMsgCustomProcessorDelegate = new MsgCustomProcessorDelegate();
            IM.getInstance().setMsgCustomProcessor(sMsgCustomProcessorDelegate);
        }

        sMsgCustomProcessorDelegate.registerMsgCustomProcessor(handler);
    }

    public static void unregisterChatMsgProcessor(IChatMsgProcessor handler) {
        if (sMsgCustomProcessorDelegate != null) {
            sMsgCustomProcessorDelegate.unregisterMsgCustomProcessor(handler);
        }
    }

    /**
     * Lets several IChatMsgProcessor objects act as the single MsgCustomProcessor that IM accepts;
     * each call is offered to every registered processor in registration order.
     */
    private static class MsgCustomProcessorDelegate implements MsgCustomProcessor {
        /**
         * Kept in registration order, without duplicates; iteration order decides whose result
         * wins.
         */
        private List<IChatMsgProcessor> mPorcessors = new ArrayList<>();

        @Override
        public int customMsgDisplay(@NonNull Msg msg) {
            // The last accepting processor wins. Example: if A and B both accept, both run and B's
            // value is returned. When none accepts, the message keeps its own flag (status
            // messages arrive hidden).
            int result = msg.getHidden();
            for (IChatMsgProcessor processor : mPorcessors) {
                if (processor.handleMsg(msg.getMsgType())) {
                    result = processor.customMsgDisplay(msg);
                }
            }

            return result;
        }

        @Override
        public List<Msg> processStatusMsg(@NonNull Msg msg) {
            // Null is returned when no processor accepts the message type; otherwise the last
            // accepting processor's list is returned, though every accepting processor still runs.
            List<Msg> result = null;

            for (IChatMsgProcessor processor : mPorcessors) {
                if (processor.handleMsg(msg.getMsgType())) {
                    result = processor.processStatusMsg(msg);
                }
            }

            return result;
        }

        public void registerMsgCustomProcessor(IChatMsgProcessor processor) {
            // Registering the same processor twice keeps one entry, so it runs only once per
            // message.
            if (!mPorcessors.contains(processor)) {
                mPorcessors.add(processor);
            }
        }

        public void unregisterMsgCustomProcessor(IChatMsgProcessor processor) {
            // Removing a processor that was never registered does nothing.
            mPorcessors.remove(processor);
        }
    }
}
