/*
 * Pages new messages from the server into the local database on an IntentService worker thread,
 * starting at the last saved sequence number. syncMsg repeats a blocking request until the server
 * returns an empty page. For each page it stores conversations first, then hands the messages to
 * processMsgs. processMsgs sorts messages into conversation, group-dynamic and notice lists, turns
 * some notices into group leave messages, writes the conversation messages, saves the sequence
 * cursor and starts a processing service for each list. If any step throws while the network is
 * up, a sync retry is requested through IMService.
 */
package com.cydetec.sdk.im.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.MsgSyncBean;
import com.cydetec.sdk.im.bean.msg.GroupConvLeaveMsgBean;
import com.cydetec.sdk.im.bean.notice.ConvDisbandedNoticeBean;
import com.cydetec.sdk.im.bean.notice.GroupConvLeaveNoticeBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.ConvResult;
import com.cydetec.sdk.im.net.response.MsgListResponse;
import com.cydetec.sdk.im.net.response.MsgListResult;
import com.cydetec.sdk.im.net.response.MsgResult;
import com.cydetec.sdk.im.net.response.MsgResultInfo;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.util.MsgUtils;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 消息同步
 */
public class MsgSyncService extends IntentService {
    private static final String TAG = "MsgSyncService";

    /**
     * Key for the trigger-type string that onHandleIntent reads and passes unchanged to the sync
     * API.
     */
    private static final String EXTRA_TRIGGER_TYPE = "extra_trigger_type";

    /**
     * 消息同步出现异常后，重试时间
     */
    private static final long MSG_SYNC_ERROR_RETRY_TIMEMILLIS = 3 * 1000;

    /**
     * Set in onStartCommand, which runs before the intent reaches onHandleIntent. processMsgs
     * compares it with a conversation's admin to decide whether a leave message is hidden.
     */
    private CharSequence mUserId;

    /**
     * Exceptions from startService are logged and swallowed, so callers never see a failed start.
     */
    public static void startMsgSyncService(Context context, String triggerType) {
        try {
            Intent intent = new Intent(context, MsgSyncService.class);
            intent.putExtra(EXTRA_TRIGGER_TYPE, triggerType);
            context.startService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "startMsgSyncService error", e);
        }
    }

    public static void stopMsgSyncService(Context context) {
        try {
            Intent intent = new Intent(context, MsgSyncService.class);
            context.stopService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "stopMsgSyncService error", e);
        }
    }

    public MsgSyncService() {
        super("MsgSyncService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Read again on every start, so a queued intent uses whatever user id is stored when it
        // arrives, not the one from the service's first start.
        mUserId = UserConfigSP.getInstance(this).getUserID();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            List<MsgResultInfo> msgList = new ArrayList<>();
            // The cursor comes from UserConfigSP, which processMsgs updates after each stored
            // page. A retry after an error therefore resumes from the last page that was saved.
            int currentSeq = UserConfigSP.getInstance(this).getLastestSeq();
            String triggerType = intent.getStringExtra(EXTRA_TRIGGER_TYPE);
            syncMsg(currentSeq, triggerType, msgList);

            // 发送拉动消息广播
            IMService.sendPollMsgBroadcastReceiver(this);
        } catch (Exception e) {
            Logg.e(TAG, "msg sync error", e);
            // No retry is requested while offline. Any exception from syncMsg or processMsgs
            // reaches this point.
            if (NetworkUtil.isConnected(this)) {
                IMService.sendSyncMsgBroadcastReceiver(this, MSG_SYNC_ERROR_RETRY_TIMEMILLIS);
            }
        }
    }

    /**
     * Blocks on each network call, which is allowed because onHandleIntent runs off the main
     * thread. Exceptions go to the caller's catch.
     */
    private void syncMsg(int currentSeq, String triggerType, List<MsgResultInfo> msgList) throws Exception {
        boolean hasMoreData;
        do {
            // toBlocking().single() waits for exactly one emitted response and throws if the
            // observable emits none or more than one.
            MsgListResponse response = IMNetManager.getInstance().getMsgApi().syncMsg(currentSeq, triggerType, 1).toBlocking().single();
            // A null response, nonzero errno, null data or empty list all end the loop without
            // throwing, so no retry is requested in those cases.
            hasMoreData = (response != null && response.errno == 0 && response.data != null
                    && CollectionUtil.isNotEmpty(response.data.list));
            if (hasMoreData) {
                List<MsgResult> msgResults = response.data.list;
                Logg.i(TAG, "syncMsg,size = " + msgResults.size());
                // The last element's seq becomes both the next request's cursor and the value
                // processMsgs stores. Example: a page holding seq 101..150 with latest_seq 150
                // gives currentSeq 150 and realHasMoreData false. The next request from 150
                // returns an empty list and ends the loop.
                currentSeq = msgResults.get(msgResults.size() - 1).seq;
                // 只影响传给消息处理的标志，循环继续直到服务端返回空列表
                boolean realHasMoreData = hasMoreData;
                if (currentSeq >= response.data.latest_seq) {
                    realHasMoreData = false;
                }
                List<MsgResultInfo> msgs = new ArrayList<>(msgResults.size());
                List<Conv> convs = new ArrayList<>();
                Set<String> needUpdateUserIds = new HashSet<>();
                boolean hasOfficialAccountConv = false;
                for (MsgResult msgResult : msgResults) {
                    MsgResultInfo msgResultInfo = msgResult.msg;
                    if (msgResultInfo != null) {
                        msgs.add(msgResultInfo);
                    }
                    ConvResult convResult = msgResult.conv;
                    if (convResult != null) {
                        Conv conv = convResult.buildConv();
                        // needUpdateUserIds is passed to improveConvInfo for every conversation in
                        // the page. If it is non-empty afterwards, updateUsers is called once for
                        // the whole page.
                        IMManager.getInstance().getConvImpl().improveConvInfo(convResult, conv, needUpdateUserIds);
                        if (conv.getConvType() == 3) {
                            hasOfficialAccountConv = true;
                        }
                        convs.add(conv);
                    }
                }
                msgList.addAll(msgs);

                if (CollectionUtil.isNotEmpty(convs)) {
                    // Conversations are inserted before processMsgs runs, so updateConv finds them
                    // locally and does not fetch them again from the server.
                    DBManager.getInstance().getConvDaoHelper().insertConvList(convs);
                    IMManager.getInstance().getConvImpl().syncConvConfigList();

                    // 如果有订阅号数据，请求一次订阅号配置信息
                    if (hasOfficialAccountConv) {
                        IMManager.getInstance().getConvImpl().syncAccountConfigInfo();
                    }
                }
                if (CollectionUtil.isNotEmpty(needUpdateUserIds)) {
                    IMManager.getInstance().getUserImpl().updateUsers(needUpdateUserIds);
                }
                // Gets only the messages from this page, not the accumulated msgList.
                processMsgs(currentSeq, realHasMoreData, msgs);
            }
        } while (hasMoreData);
    }

    /**
     * Builds Msg rows from the server results and splits them among the three processing services.
     * hasMoreData is passed through to ConvMsgProcessingService inside MsgSyncBean.
     */
    private void processMsgs(int currentSeq, boolean hasMoreData, @NonNull List<MsgResultInfo> msgList) {
        List<Msg> msgs = MsgUtils.convertMsgList(msgList);
        // If conversion yields no rows, this returns before setLastestSeq, so the stored cursor
        // stays at its previous value for this page.
        if (CollectionUtil.isEmpty(msgs)) {
            return;
        }
        List<Msg> convMsgs = new ArrayList<>();
        ArrayList<Msg> groupDynamicMsgs = new ArrayList<>();
        ArrayList<Msg> noticeMsgs = new ArrayList<>();
        SortedSet<Long> convSet = new TreeSet<>();
        for (Msg msg : msgs) {
            // A notice that conversionGroupConvLeaveMsg turns into a message continues down the
            // group path. It is not added to noticeMsgs, so NoticeMsgProcessingService never
            // receives it.
            if (isNoticeMsg(msg)) {
                // 转换 通知消息转换为群会话消息
                Msg groupConvLeaveMsg = conversionGroupConvLeaveMsg(msg);
                if (groupConvLeaveMsg != null) {
                    msg = groupConvLeaveMsg;
                } else {
                    noticeMsgs.add(msg);
                    continue;
                }
            }
            if (isGroupConvMsg(msg)) {
                // Leave messages are added here before the admin check. When a message is hidden
                // below, the same object in this list carries hidden = 1.
                groupDynamicMsgs.add(msg);
                // 退群消息
                if (msg.getMsgType() == MsgItemType.MESSAGE_GROUP_CONV_LEAVE) {
                    Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(msg.getConvId());
                    // If the conversation is not stored locally, the admin check is skipped and
                    // the message is kept visible.
                    if (conv != null && !TextUtils.equals(mUserId, conv.getAdmin())) {
                        msg.setHidden(1);
                        continue;
                    }
                }
            }
            convMsgs.add(msg);
            convSet.add(msg.getConvId());
        }

        // Messages are written before the cursor is saved. An exception between the two leaves the
        // old cursor, and the page is requested again on retry.
        DBManager.getInstance().getMsgDaoHelper().insertMsgsList(convMsgs);
        UserConfigSP.getInstance(this).setLastestSeq(currentSeq);
        updateConv(convSet);

        // 处理 会话消息
        if (CollectionUtil.isNotEmpty(convMsgs)) {
            ConvMsgProcessingService.startConvMsgProcessingService(this, new MsgSyncBean(convMsgs, hasMoreData));
        }

        // 处理 群动态消息
        if (CollectionUtil.isNotEmpty(groupDynamicMsgs)) {
            GroupDynamicMsgProcessingService.startGroupDynamicMsgProcessingService(this, groupDynamicMsgs);
        }

        // 处理 通知消息
        if (CollectionUtil.isNotEmpty(noticeMsgs)) {
            NoticeMsgProcessingService.startNoticeMsgProcessingService(this, noticeMsgs);
        }
    }

    /**
     * For each conversation id that received a message, a stored conversation with hidden == 1
     * gets display type 0. Ids with no stored row are collected and fetched from the server in one
     * call.
     */
    private void updateConv(SortedSet<Long> convSet) {
        if (CollectionUtil.isEmpty(convSet)) {
            return;
        }
        LongSparseArray<Conv> convArray = getConvArray(convSet);
        SortedSet<Long> needFetchConvSet = new TreeSet<>();
        Conv conv;
        for (Long convId : convSet) {
            conv = convArray.get(convId);
            if (conv != null) {
                if (conv.getHidden() == 1) {
                    DBManager.getInstance().getConvDaoHelper().updateConvDisplayType(conv, 0);
                }
            } else {
                needFetchConvSet.add(convId);
            }
        }

        // 向服务端查询缺失的会话信息
        if (!needFetchConvSet.isEmpty()) {
            IMManager.getInstance().getConvImpl().syncConvDetail(new ArrayList<>(needFetchConvSet));
        }
    }

    @NonNull
    private LongSparseArray<Conv> getConvArray(SortedSet<Long> convSet) {
        LongSparseArray<Conv> convArray = new LongSparseArray<>();
        List<Conv> convList = DBManager.getInstance().getConvDaoHelper().getConvList(new ArrayList<Long>(convSet));
        if (CollectionUtil.isNotEmpty(convList)) {
            for (Conv conv : convList) {
                convArray.put(conv.getConvId(), conv);
            }
        }
        return convArray;
    }

    /**
     * 消息类型转换 来自 通知消息->群动态消息 (暂时只处理退群消息)
     * 0. 只转换产生的退群消息
     */
    private Msg conversionGroupConvLeaveMsg(Msg noticeMsg) {
        Msg conversionMsg = null;

        do {
            String userId = UserConfigSP.getInstance(this).getUserID();
            // With no logged-in user id, no notice is converted.
            if (StringUtil.isBlanks(userId)) {
                break;
            }

            if (noticeMsg.getMsgType() == 172) {
                // 消息类型转换
                // 群聊成员更新通知 -> 群聊成员改变
                GroupConvLeaveNoticeBean msgContent = JsonTools.fromJson(noticeMsg.getMsgContent(), GroupConvLeaveNoticeBean.class);
                if (msgContent == null) {
                    break;
                }
                if (CollectionUtil.isEmpty(msgContent.delMembers)) {
                    break;
                }

                //如果是自己，不产生群动态
                if (TextUtils.equals(msgContent.operator, userId)) {
                    // Notices where the current user is the operator stay in the notice path and
                    // produce no group message.
                    break;
                }

                long msgId = noticeMsg.getSendTime();
                // content 去掉多余
                GroupConvLeaveMsgBean msgBean = new GroupConvLeaveMsgBean();
                msgBean.operator = msgContent.operator;
                msgBean.delMembers = msgContent.delMembers;
                msgBean.desc = msgContent.desc;

                // Status, receipt time, file path, read time and attributes are copied from the
                // notice, including its hidden flag. The 900 branch below sets hidden to 0
                // instead.
                conversionMsg = new Msg(MsgUtils.buildMsgUniqueId(msgContent.convId, msgId),
                        msgId, 0L, msgContent.convId, noticeMsg.getSendTime(),
                        JsonTools.toJson(msgBean), userId, MsgItemType.MESSAGE_GROUP_CONV_LEAVE,
                        noticeMsg.getReceiptTime(), noticeMsg.getFilePath(), noticeMsg.getMarkReadedTime(),
                        noticeMsg.getStatus(), noticeMsg.getHidden(), noticeMsg.getMsgAttr(), null);
            } else if (noticeMsg.getMsgType() == 900) {
                // 消息类型转换
                // 群聊成员更新通知 -> 群聊成员改变
                ConvDisbandedNoticeBean msgContent = JsonTools.fromJson(noticeMsg.getMsgContent(), ConvDisbandedNoticeBean.class);
                if (msgContent == null) {
                    break;
                }

                // Only conversations of type 2 are converted. Other types stay notices and go to
                // NoticeMsgProcessingService.
                if (msgContent.convType != 2) {
                    break;
                }

                // The removed-member list comes from locally stored members. If none are stored,
                // the notice is not converted.
                List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper().getMemberListByConvId(msgContent.convId);
                if (CollectionUtil.isEmpty(convMembers)) {
                    break;
                }
                List<String> delMembers = new ArrayList<>(convMembers.size());
                for (ConvMember member : convMembers) {
                    delMembers.add(member.getUcId());
                }
                long msgId = noticeMsg.getSendTime();
                // content 去掉多余
                GroupConvLeaveMsgBean msgBean = new GroupConvLeaveMsgBean();
                msgBean.operator = msgContent.operator;
                msgBean.delMembers = delMembers;
                msgBean.desc = msgContent.desc;

                conversionMsg = new Msg(MsgUtils.buildMsgUniqueId(msgContent.convId, msgId),
                        msgId, 0L, msgContent.convId, noticeMsg.getSendTime(),
                        JsonTools.toJson(msgBean), userId, MsgItemType.MESSAGE_GROUP_CONV_LEAVE,
                        noticeMsg.getReceiptTime(), noticeMsg.getFilePath(), noticeMsg.getMarkReadedTime(),
                        noticeMsg.getStatus(), 0, noticeMsg.getMsgAttr(), null);
            }
        } while (false);

        return conversionMsg;
    }

    /**
     * 是否为 通知消息
     */
    private boolean isNoticeMsg(Msg msg) {
        // These five types are the same ones NoticeMsgProcessingService.handleNoticeMsg dispatches
        // on.
        boolean isNoticeMsg = false;
        switch (msg.getMsgType()) {
            case 170:
            case 171:
            case 172:
            case 173:
            case 900:
                isNoticeMsg = true;
                break;
            default:
                break;
        }
        return isNoticeMsg;
    }

    /**
     * 是否为 群消息
     */
    private boolean isGroupConvMsg(Msg msg) {
        // Converted leave messages match here because they use MESSAGE_GROUP_CONV_LEAVE.
        boolean isGroupConvMsg = false;
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_GROUP_CONV_CREATE:
            case MsgItemType.MESSAGE_GROUP_CONV_TRANSFER:
            case MsgItemType.MESSAGE_GROUP_CONV_ADD_MEMBERS:
            case MsgItemType.MESSAGE_GROUP_CONV_LEAVE:
            case MsgItemType.MESSAGE_GROUP_CONV_CHANGE_TITLE:
                isGroupConvMsg = true;
                break;
            default:
                break;
        }
        return isGroupConvMsg;
    }
}
