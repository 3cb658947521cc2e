package com.cydetec.sdk.im.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.IMPushBean;
import com.cydetec.sdk.im.bean.MsgSyncBean;
import com.cydetec.sdk.im.bean.msg.DeliveredMsgBean;
import com.cydetec.sdk.im.bean.msg.MsgAttrBean;
import com.cydetec.sdk.im.bean.msg.ReadedMsgBean;
import com.cydetec.sdk.im.bean.msg.WithdrawMsgBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_DELIVERED;
import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_READED;
import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_WITHDRAW;

/**
 * @Description: 收到消息异步处理分发的service
 */

public class ConvMsgProcessingService extends IntentService {
    /**
     * As an IntentService it handles queued intents one at a time on a single worker thread, so
     * two sync batches never overlap.
     */
    private static final String TAG = "ConvMsgProcessingService";
    private static final String EXTRA_MSG_SYNC_BEAN = "extra_msg_sync_bean";
    private CharSequence mUserId;

    /**
     * startService can throw, for example when background starts are not allowed. The failure is
     * only logged and that batch is not processed.
     */
    public static void startConvMsgProcessingService(Context context, MsgSyncBean msgSyncBean) {
        try {
            Intent intent = new Intent(context, ConvMsgProcessingService.class);
            intent.putExtra(EXTRA_MSG_SYNC_BEAN, msgSyncBean);
            context.startService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "startConvMsgProcessingService error", e);
        }
    }

    public ConvMsgProcessingService() {
        super("ConvMsgProcessingService");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Runs on the main thread before the intent is queued. The user ID is reread on every
        // start, so each batch is compared against the current user.
        mUserId = UserConfigSP.getInstance(this).getUserID();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            //繁琐的合并
            MsgSyncBean msgSyncBean = intent.getParcelableExtra(EXTRA_MSG_SYNC_BEAN);
            if (msgSyncBean != null) {
                List<Msg> msgs = msgSyncBean.msgs;
                if (!CollectionUtil.isEmpty(msgs)) {
                    // Messages are grouped by conversation ID, and within a conversation keyed by
                    // message ID. A repeated ID keeps only the last visible copy.
                    LongSparseArray<ArrayMap<String, Msg>> convMsgsArray = new LongSparseArray<>();
                    for (Msg msg : msgs) {
                        ArrayMap<String, Msg> convMsgs = convMsgsArray.get(msg.getConvId());
                        if (convMsgs == null) {
                            convMsgs = new ArrayMap<>();
                        }
                        // Hidden messages are status messages. They are applied for their side
                        // effects, and only the visible messages they return are dispatched.
                        if (msg.getHidden() == 0) {
                            convMsgs.put(msg.getId(), msg);
                        } else {
                            List<Msg> processedMsgs = processStatusMsg(msg);
                            for (Msg processedMsg : processedMsgs) {
                                if (processedMsg.getHidden() == 0) {
                                    convMsgs.put(processedMsg.getId(), processedMsg);
                                }
                            }
                        }
                        // Every conversation in the batch gets an entry, even if nothing visible
                        // was added. dispatchMsgs skips an empty map.
                        convMsgsArray.put(msg.getConvId(), convMsgs);
                    }

                    //conv消息分发，更新conv，并发送event
                    for (int i = 0; i < convMsgsArray.size(); i++) {
                        Conv conv = DBManager.getInstance()
                                .getConvDaoHelper()
                                .getConvById(convMsgsArray.keyAt(i));
                        // Conversations that are not in the local database are skipped entirely.
                        if (conv != null) {
                            ArrayMap<String, Msg> convMsgs = convMsgsArray.valueAt(i);
                            dispatchMsgs(conv, convMsgs);
                        }
                    }

                    // List and unread events are posted once, after the last page of a sync. They
                    // are not posted when the batch had no messages.
                    if (!msgSyncBean.hasMore) {
                        EventBus.getDefault().post(new ConvEvent());
                        EventBus.getDefault().post(new MsgUnreadEvent());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception abandons the rest of this batch, including conversations not yet
            // dispatched.
            Logg.e(TAG, "handleMessage error", e);
        }
    }

    /**
     * 分发消息，每条消息单独发event
     */
    private void dispatchMsgs(@NonNull Conv conv, @NonNull ArrayMap<String, Msg> convMsgs) {
        // Empty when the batch held only status messages for this conversation.
        if (convMsgs.size() == 0) {
            return;
        }
        Msg needPushMsg = null;
        int newMsgCount = 0;
        Msg latestMsg = convMsgs.valueAt(convMsgs.size() - 1);
        for (int i = 0; i < convMsgs.size(); i++) {
            Msg msg = convMsgs.valueAt(i);
            if (msg.getMsgId() > latestMsg.getMsgId()) {
                latestMsg = msg;
            }

            // Every visible message is posted, including the user's own and already-read ones.
            EventBus.getDefault().post(msg);

            // FIXME: 优化isReaded的逻辑
            if (!TextUtils.equals(mUserId, msg.getMsgFrom()) && msg.getMsgId() > conv.getReadedMsgId()) {
                // A withdraw notice adds no unread count; it removes one if the withdrawn message
                // was unread. Example: read mark 10, unread 3, withdraw of msg 12 gives unread 2,
                // never below 0.
                if (msg.getMsgType() == MESSAGE_WITHDRAW) {
                    WithdrawMsgBean withdrawMsg = JsonTools.fromJson(msg.getMsgContent(), WithdrawMsgBean.class);
                    if (withdrawMsg != null) {
                        if (withdrawMsg.msg_id > (conv.getReadedMsgId()) && conv.getUnreadMsgCount() > 0) {
                            conv.setUnreadMsgCount(conv.getUnreadMsgCount() - 1);
                        }
                    }
                } else {
                    // Ends as the last qualifying message in iteration order. A conversation
                    // raises at most one push per batch.
                    needPushMsg = msg;
                    newMsgCount++;
                }
            }
        }
        updateConv(conv, newMsgCount, latestMsg, needPushMsg);

    }

    private void updateConv(@NonNull Conv conv, int newMsgCount, @NonNull Msg latestMsg, @Nullable Msg needPushMsg) {
        if (newMsgCount > 0) {
            conv.setUnreadMsgCount(conv.getUnreadMsgCount() + newMsgCount);
            // 群会话需要更新@状态
            if (conv.getConvType() == 2) {
                List<Msg> atMsgs = DBManager.getInstance().getMsgDaoHelper().getGroupConvAtMsg(conv.getConvId(), conv.getReadedMsgId());
                boolean isAtMe = isAtMe(atMsgs);
                conv.setAtStatus(isAtMe ? 1 : 0);
            }
        }

        // A newer msgId or a later send time is enough to replace the latest message. ID, content
        // and modify time are always updated together.
        if (latestMsg.getMsgId() > conv.getLatestMsgId() || latestMsg.getSendTime() > conv.getModifyTime()) {
            conv.setLatestMsgId(latestMsg.getMsgId());
            conv.setLatestMsg(JsonTools.toJson(latestMsg));
            conv.setModifyTime(latestMsg.getSendTime());
        }
        // Always written back, even with no new messages, because a withdraw may have lowered the
        // unread count.
        DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
        if (needPushMsg != null) {
            // The push is posted only after the conversation row is saved.
            dispatchPushMsg(conv, needPushMsg);
        }
    }

    private boolean isAtMe(List<Msg> atMsgs) {
        if (!CollectionUtil.isEmpty(atMsgs)) {
            for (Msg msg : atMsgs) {
                MsgAttrBean attrBean = JsonTools.fromJson(msg.getMsgAttr(), MsgAttrBean.class);
                if (attrBean != null) {
                    List<String> atUsers = attrBean.at;
                    // An at list entry of "0" matches every user, not only the current one.
                    if (!CollectionUtil.isEmpty(atUsers) && (atUsers.contains(mUserId) || atUsers.contains("0"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void dispatchPushMsg(@NonNull Conv conv, @NonNull Msg needPushMsg) {
        ConvBean convBean = new ConvBean(conv);
        convBean.initConvMembers();

        IMPushBean imPushBean = new IMPushBean(convBean, needPushMsg);
        EventBus.getDefault().post(imPushBean);
    }

    /**
     * 消息状态处理
     */
    @NonNull
    private List<Msg> processStatusMsg(@NonNull Msg statusMsg) {

        List<Msg> msgs = new ArrayList<>();
        // Returns only messages that should be shown. The caller still drops any that are hidden.
        switch (statusMsg.getMsgType()) {
            case MESSAGE_DELIVERED:
                DeliveredMsgBean deliveredMsg = JsonTools.fromJson(statusMsg.getMsgContent(), DeliveredMsgBean.class);
                if (deliveredMsg != null) {
                    // The message marked as delivered comes back so it can be dispatched again
                    // with its new state.
                    Msg markMsgDeliveredMsg = DBManager.getInstance().getMsgDaoHelper().markMsgDelivered(statusMsg.getConvId(), deliveredMsg.msg_id);
                    if (markMsgDeliveredMsg != null) {
                        msgs.add(markMsgDeliveredMsg);
                    }
                }
                break;
            case MESSAGE_READED:
                ReadedMsgBean readedMsg = JsonTools.fromJson(statusMsg.getMsgContent(), ReadedMsgBean.class);
                if (readedMsg != null) {
                    // A read receipt from the other side marks the user's message as read. One
                    // sent by the user, from another device, advances the conversation's read mark
                    // instead and returns nothing.
                    if (!mUserId.equals(statusMsg.getMsgFrom())) {
                        Msg markMsgReadedMsg = DBManager.getInstance().getMsgDaoHelper().markMsgReaded(statusMsg.getConvId(), readedMsg.msg_id, readedMsg.time);
                        if (markMsgReadedMsg != null) {
                            msgs.add(markMsgReadedMsg);
                        }
                    } else {
                        DBManager.getInstance().getConvDaoHelper().updateConvReadMsgId(statusMsg.getConvId(), readedMsg.msg_id);
                    }
                }
                break;
            case MESSAGE_WITHDRAW:
                WithdrawMsgBean withdrawMsg = JsonTools.fromJson(statusMsg.getMsgContent(), WithdrawMsgBean.class);
                if (withdrawMsg != null) {
                    Msg withDrawedMsg = DBManager.getInstance().getMsgDaoHelper().getMsgById(statusMsg.getConvId(), withdrawMsg.msg_id);
                    if (withDrawedMsg != null) {
                        // The withdrawn original is deleted and the notice becomes visible in its
                        // place. If the original is not stored locally, the notice stays hidden
                        // and nothing is returned.
                        DBManager.getInstance().getMsgDaoHelper().deleteLocalMsg(withDrawedMsg);
                        //撤回消息本身改为可见
                        statusMsg.setHidden(0);
                        DBManager.getInstance().getMsgDaoHelper().updateLocalMsg(statusMsg);
                        msgs.add(statusMsg);
                    }
                }
                break;
            default:
                // Other status types go to the custom processor if one is registered. Otherwise
                // they produce no visible message.
                if (IMManager.getInstance().getMsgCustomProcessor() != null) {
                    List<Msg> statusMsgs = IMManager.getInstance().getMsgCustomProcessor().processStatusMsg(statusMsg);
                    if (CollectionUtil.isNotEmpty(statusMsgs)) {
                        msgs.addAll(statusMsgs);
                    }
                }
                break;
        }
        return msgs;
    }
}
