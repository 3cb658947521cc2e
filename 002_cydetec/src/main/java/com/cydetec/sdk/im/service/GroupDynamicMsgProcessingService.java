/*
 * Applies group-conversation change messages (owner transfer, members added, members leaving,
 * title change) to the local database off the main thread, then announces each applied change on
 * the default EventBus. Callers pass a list of Msg objects to the static starter, which places
 * them in an Intent as a parcelable list. IntentService queues the intents and runs onHandleIntent
 * for one at a time on its worker thread. onStartCommand records the current user id before each
 * intent is queued, and the add-members handler uses it to tell whether that user was the one who
 * joined. Messages of other types are skipped. Content that fails to parse, or that lacks the
 * needed field, produces no database change and no event.
 */
package com.cydetec.sdk.im.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.msg.GroupConvAddMembersMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvChangeTitleMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvLeaveMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvTransferMsgBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.event.GroupConvAddMembersEvent;
import com.cydetec.sdk.im.event.GroupConvChangeTitleEvent;
import com.cydetec.sdk.im.event.GroupConvLeaveEvent;
import com.cydetec.sdk.im.event.GroupConvTransferEvent;
import com.cydetec.sdk.im.util.MsgUtils;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_GROUP_CONV_ADD_MEMBERS;
import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_GROUP_CONV_CHANGE_TITLE;
import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_GROUP_CONV_LEAVE;
import static com.cydetec.sdk.im.param.MsgItemType.MESSAGE_GROUP_CONV_TRANSFER;

/**
 * @Description: 群动态消息处理的service
 */

public class GroupDynamicMsgProcessingService extends IntentService {
    private static final String TAG = "GroupDynamicMsgProcessingService";
    /**
     * The starter and onHandleIntent must use the same key, or the list arrives as null and
     * nothing is processed.
     */
    private static final String EXTRA_GROUP_DYNAMIC_MSG_LIST = "extra_group_dynamic_msg_list";

    /**
     * Written on the main thread in onStartCommand and read on the worker thread. It is
     * overwritten at every start, so an intent still waiting in the queue is handled with the id
     * read at the most recent start.
     */
    private String mUserId;

    /**
     * Any exception from building the intent or starting the service is only logged, so the caller
     * gets no signal that the messages went unprocessed.
     */
    public static void startGroupDynamicMsgProcessingService(Context context, ArrayList<Msg> groupDynamicMsgList) {
        try {
            Intent intent = new Intent(context, GroupDynamicMsgProcessingService.class);
            intent.putParcelableArrayListExtra(EXTRA_GROUP_DYNAMIC_MSG_LIST, groupDynamicMsgList);
            context.startService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "startGroupDynamicMsgProcessingService error", e);
        }
    }

    public GroupDynamicMsgProcessingService() {
        // This name is given to the IntentService worker thread.
        super("GroupDynamicMsgProcessingService");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Runs before super queues the intent, so mUserId is set before onHandleIntent sees that
        // intent.
        mUserId = UserConfigSP.getInstance(this).getUserID();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A single try covers the whole loop. An exception in one message stops the rest of the
        // list, and the error is logged.
        try {
            ArrayList<Msg> msgs = intent.getParcelableArrayListExtra(EXTRA_GROUP_DYNAMIC_MSG_LIST);
            if (!CollectionUtil.isEmpty(msgs)) {
                for (Msg msg : msgs) {
                    handleGroupMsg(msg);
                }
            }
        } catch (Exception e) {
            Logg.e(TAG, "handleMessage error", e);
        }
    }

    /**
     * 群动态处理
     */
    private void handleGroupMsg(@NonNull Msg msg) {
        // Only the four group-event types are handled. Everything else, including
        // MESSAGE_GROUP_CONV_CREATE, falls through without effect.
        switch (msg.getMsgType()) {
            case MESSAGE_GROUP_CONV_TRANSFER:
                handleGroupConvTransferMsg(msg);
                break;
            case MESSAGE_GROUP_CONV_ADD_MEMBERS:
                handleGroupConvAddMembersMsg(msg);
                break;
            case MESSAGE_GROUP_CONV_LEAVE:
                handleGroupConvLeaveMsg(msg);
                break;
            case MESSAGE_GROUP_CONV_CHANGE_TITLE:
                handleGroupConvChangeTitleMsg(msg);
                break;
            default:
                break;
        }
    }

    private void handleGroupConvTransferMsg(@NonNull Msg msg) {
        GroupConvTransferMsgBean msgBean = JsonTools.fromJson(msg.getMsgContent(), GroupConvTransferMsgBean.class);
        // If newAdmin is missing or blank, nothing is written and no event is posted.
        if (msgBean == null || StringUtil.isBlanks(msgBean.newAdmin)) {
            return;
        }
        DBManager.getInstance().getConvDaoHelper().updateConvAdmin(msg.getConvId(), msgBean.newAdmin);
        EventBus.getDefault().post(new GroupConvTransferEvent(msg.getConvId(), msgBean.newAdmin));
    }


    private void handleGroupConvAddMembersMsg(@NonNull Msg msg) {
        GroupConvAddMembersMsgBean msgBean = JsonTools.fromJson(msg.getMsgContent(), GroupConvAddMembersMsgBean.class);
        if (msgBean == null || CollectionUtil.isEmpty(msgBean.addMembers)) {
            return;
        }

        // Collects the ids of users whose profiles must be fetched. It is handed to updateUsers
        // even when empty.
        Set<String> needUpdateUserSet = new HashSet<>();
        // If the current user is among those added, the whole conversation is fetched from the
        // server instead of inserting member rows. For example, with addMembers ["a","b"] and
        // mUserId "b", only the server branch runs. The same set is passed to that fetch, and
        // whatever it holds afterwards goes to updateUsers.
        if (msgBean.addMembers.contains(mUserId)) {
            Conv conv = IMManager.getInstance().getConvImpl().getConvDetailFromServer(msg.getConvId(), needUpdateUserSet);
            if (conv != null) {
                DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
            }
        } else {
            for (String ucId : msgBean.addMembers) {
                ConvMember member = new ConvMember(
                        MsgUtils.buildConvMemberUniqueId(msg.getConvId(), ucId),
                        msg.getConvId(),
                        ucId);
                // Each member row id is built from the conversation id and the ucid. Only when
                // addConvMember reports success is the user table checked, and a ucid with no
                // local user is queued for fetching.
                boolean success = DBManager.getInstance().getConvMemberDaoHelper().addConvMember(member);
                if (success) {
                    User user = DBManager.getInstance().getUserDaoHelper().getUserById(ucId);
                    if (user == null) {
                        needUpdateUserSet.add(ucId);
                    }
                }
            }
        }

        IMManager.getInstance().getUserImpl().updateUsers(needUpdateUserSet);
        // The event is posted even when the server fetch returned null, and it carries the full
        // addMembers list.
        EventBus.getDefault().post(new GroupConvAddMembersEvent(msg.getConvId(), msgBean.addMembers));
    }

    private void handleGroupConvChangeTitleMsg(@NonNull Msg msg) {
        GroupConvChangeTitleMsgBean msgBean = JsonTools.fromJson(msg.getMsgContent(), GroupConvChangeTitleMsgBean.class);
        if (msgBean == null || StringUtil.isBlanks(msgBean.newTitle)) {
            return;
        }
        // The title is written to the database before the event is posted.
        DBManager.getInstance().getConvDaoHelper().updateConvTitle(msg.getConvId(), msgBean.newTitle);

        EventBus.getDefault().post(new GroupConvChangeTitleEvent(msg.getConvId(), msgBean.newTitle));
    }

    private void handleGroupConvLeaveMsg(@NonNull Msg msg) {
        GroupConvLeaveMsgBean msgBean = JsonTools.fromJson(msg.getMsgContent(), GroupConvLeaveMsgBean.class);
        if (msgBean == null || CollectionUtil.isEmpty(msgBean.delMembers)) {
            return;
        }
        // Only member rows are deleted, one per listed ucid. The conversation row is untouched,
        // even if the current user is in delMembers.
        for (String ucId : msgBean.delMembers) {
            DBManager.getInstance().getConvMemberDaoHelper().deleteConvMember(msg.getConvId(), ucId);
        }
        // The event carries the full delMembers list, whether or not a row existed for each id.
        EventBus.getDefault().post(new GroupConvLeaveEvent(msg.getConvId(), msgBean.delMembers));
    }


}
