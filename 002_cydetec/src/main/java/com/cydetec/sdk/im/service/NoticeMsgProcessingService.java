/*
 * Handles notice messages that MsgSyncService passes as a parcelable list in the intent. Each
 * message is dispatched by type to a handler. The handler parses the JSON content into a bean,
 * updates follow, member or conversation rows, then posts EventBus events so the UI can refresh.
 * All handlers run inside one try block per intent, so an exception in one message skips the
 * remaining messages in that batch.
 */
package com.cydetec.sdk.im.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.notice.ConvDisbandedNoticeBean;
import com.cydetec.sdk.im.bean.notice.DisturbSettingNoticeBean;
import com.cydetec.sdk.im.bean.notice.FollowNoticeBean;
import com.cydetec.sdk.im.bean.notice.GroupConvLeaveNoticeBean;
import com.cydetec.sdk.im.bean.notice.UnfollowNoticeBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.DisturbSettingEvent;
import com.cydetec.sdk.im.event.FollowSettingEvent;
import com.cydetec.sdk.im.event.GroupConvLeaveEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理通知消息
 */
public class NoticeMsgProcessingService extends IntentService {
    private static final String TAG = "NoticeMsgProcessingService";

    /**
     * The list travels through putParcelableArrayListExtra, so Msg must be Parcelable.
     */
    private static final String EXTRA_NOTICE_MSG_LIST = "extra_notice_msg_list";

    public static void startNoticeMsgProcessingService(Context context, ArrayList<Msg> noticeMsgs) {
        try {
            Intent intent = new Intent(context, NoticeMsgProcessingService.class);
            intent.putParcelableArrayListExtra(EXTRA_NOTICE_MSG_LIST, noticeMsgs);
            context.startService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "startNoticeMsgProcessingService error", e);
        }
    }

    public NoticeMsgProcessingService() {
        super("NoticeMsgProcessingService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            List<Msg> msgs = intent.getParcelableArrayListExtra(EXTRA_NOTICE_MSG_LIST);
            if (!CollectionUtil.isEmpty(msgs)) {
                for (Msg msg : msgs) {
                    handleNoticeMsg(msg);
                }
            }
        } catch (Exception e) {
            Logg.e(TAG, "handleMessage error", e);
        }
    }

    private void handleNoticeMsg(@NonNull Msg msg) {
        // Types outside these five are ignored without logging.
        switch (msg.getMsgType()) {
            case 170:
                handleFollowNotice(msg);
                break;
            case 171:
                handleUnfollowNotice(msg);
                break;
            case 172:
                handleGroupConvLeaveNotice(msg);
                break;
            case 173:
                handleDisturbSettingNotice(msg);
                break;
            case 900:
                handleConvDisbandedNotice(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when the follower is the current IM user and the followed id is not blank. A
     * follow member is added only if the tag already exists locally. FollowSettingEvent is posted
     * whenever the tag exists, even if nothing was added.
     */
    private void handleFollowNotice(@NonNull Msg msg) {
        FollowNoticeBean followNoticeBean = JsonTools.fromJson(msg.getMsgContent(), FollowNoticeBean.class);
        if (followNoticeBean != null) {
            if (!TextUtils.equals(followNoticeBean.followerUcid, IMManager.getInstance().getIMParam().ucid)) {
                return;
            }
            if (StringUtil.isBlanks(followNoticeBean.followedUcid)) {
                return;
            }
            FollowTag followTag = DBManager.getInstance().getFollowTagDaoHelper().getFollowTagById(followNoticeBean.tagId);
            if (followTag != null) {
                // The unique id is built from tagId and followedUcid, so the same notice maps to
                // the same row id.
                FollowMember followMember = new FollowMember(
                        MsgUtils.buildFollowMemberUniqueId(followNoticeBean.tagId, followNoticeBean.followedUcid),
                        followNoticeBean.tagId,
                        followNoticeBean.followedUcid);
                boolean isAdded = DBManager.getInstance().getFollowMemberDaoHelper().addFollowMember(followMember);
                if (isAdded) {
                    User user = DBManager.getInstance().getUserDaoHelper().getUserById(followNoticeBean.followedUcid);
                    // A user profile is requested only for a newly added member that has no local
                    // User row.
                    if (user == null) {
                        Set<String> newUserSet = new HashSet<>();
                        newUserSet.add(followNoticeBean.followedUcid);
                        IMManager.getInstance().getUserImpl().updateUsers(newUserSet);
                    }
                }
                EventBus.getDefault().post(new FollowSettingEvent());
            }
        }
    }

    private void handleUnfollowNotice(@NonNull Msg msg) {
        UnfollowNoticeBean unfollowNoticeBean = JsonTools.fromJson(msg.getMsgContent(), UnfollowNoticeBean.class);
        if (unfollowNoticeBean != null) {
            if (!TextUtils.equals(unfollowNoticeBean.unfollowerUcid, IMManager.getInstance().getIMParam().ucid)) {
                return;
            }
            if (StringUtil.isBlanks(unfollowNoticeBean.unfollowedUcid)) {
                return;
            }
            // Deletion is keyed only by the unfollowed user id. The notice's tag plays no part
            // here.
            DBManager.getInstance().getFollowMemberDaoHelper().deleteFollowMember(unfollowNoticeBean.unfollowedUcid);
            EventBus.getDefault().post(new FollowSettingEvent());
        }
    }

    /**
     * 群聊会话移除成员
     */
    private void handleGroupConvLeaveNotice(@NonNull Msg msg) {
        GroupConvLeaveNoticeBean groupConvLeaveNoticeBean = JsonTools.fromJson(msg.getMsgContent(), GroupConvLeaveNoticeBean.class);
        if (groupConvLeaveNoticeBean == null) {
            return;
        }
        if (CollectionUtil.isEmpty(groupConvLeaveNoticeBean.delMembers)) {
            return;
        }

        // Member rows are deleted one at a time before a single GroupConvLeaveEvent carrying the
        // full delMembers list is posted.
        for (String ucId : groupConvLeaveNoticeBean.delMembers) {
            // 从成员表中删除用户成员
            DBManager.getInstance().getConvMemberDaoHelper().deleteConvMember(groupConvLeaveNoticeBean.convId, ucId);
        }
        EventBus.getDefault().post(new GroupConvLeaveEvent(groupConvLeaveNoticeBean.convId, groupConvLeaveNoticeBean.delMembers));
    }

    /**
     * 通知消息 处理 勿扰设置
     */
    private void handleDisturbSettingNotice(@NonNull Msg msg) {
        DisturbSettingNoticeBean disturbSettingNoticeBean = JsonTools.fromJson(msg.getMsgContent(), DisturbSettingNoticeBean.class);
        if (disturbSettingNoticeBean != null) {
            // Type 1 stores disturb status 1 and type 2 stores 0. Any other value leaves the
            // database unchanged, but both events below are still posted.
            switch (disturbSettingNoticeBean.disturbSettingType) {
                case 1:
                    DBManager.getInstance().getConvDaoHelper().updateConvDisturbStatus(disturbSettingNoticeBean.convId, 1);
                    break;
                case 2:
                    DBManager.getInstance().getConvDaoHelper().updateConvDisturbStatus(disturbSettingNoticeBean.convId, 0);
                    break;
                default:
                    break;
            }

            EventBus.getDefault().post(new DisturbSettingEvent(disturbSettingNoticeBean.convId, disturbSettingNoticeBean.disturbSettingType));

            // 刷新 消息 未读数/勿扰消息标志
            EventBus.getDefault().post(new MsgUnreadEvent());
        }
    }

    private void handleConvDisbandedNotice(@NonNull Msg msg) {
        ConvDisbandedNoticeBean disbandedNoticeBean = JsonTools.fromJson(msg.getMsgContent(), ConvDisbandedNoticeBean.class);
        if (disbandedNoticeBean != null) {
            // For type 2, only the member rows are removed. The conversation and its messages stay
            // in the database.
            if (disbandedNoticeBean.convType == 2) {
                // 群聊会话 移除全部成员
                List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper().getMemberListByConvId(disbandedNoticeBean.convId);
                if (CollectionUtil.isEmpty(convMembers)) {
                    return;
                }

                List<String> delMembers = new ArrayList<>(convMembers.size());
                for (ConvMember convMember : convMembers) {
                    delMembers.add(convMember.getUcId());
                }

                // deleteInTx removes all listed members in one transaction, so either all rows go
                // or none do.
                DBManager.getInstance().getConvMemberDaoHelper().getConvMemberDao().deleteInTx(convMembers);
                EventBus.getDefault().post(new GroupConvLeaveEvent(disbandedNoticeBean.convId, delMembers));
            } else {
                // For other types, the conversation, its members and its messages are deleted
                // together. Nothing is deleted or posted when no conversation row exists.
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(disbandedNoticeBean.convId);
                if (conv != null) {
                    DBManager.getInstance().getConvDaoHelper().getConvDao().delete(conv);
                    DBManager.getInstance().getConvMemberDaoHelper().deleConvMembers(disbandedNoticeBean.convId);
                    DBManager.getInstance().getMsgDaoHelper().deleteConvMsgs(disbandedNoticeBean.convId);
                    EventBus.getDefault().post(new ConvEvent());

                    // 刷新 消息 未读数/勿扰消息标志
                    EventBus.getDefault().post(new MsgUnreadEvent());
                }
            }
        }
    }
}
