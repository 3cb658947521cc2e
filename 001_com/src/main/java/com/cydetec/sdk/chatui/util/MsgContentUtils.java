package com.cydetec.sdk.chatui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.bean.msg.FileMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvAddMembersMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvChangeTitleMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvLeaveMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupConvTransferMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupInvitationCardMsgBean;
import com.cydetec.sdk.im.bean.msg.ImageSetMsgBean;
import com.cydetec.sdk.im.bean.msg.PublicCardMsgBean;
import com.cydetec.sdk.im.bean.msg.SecretCardMsgBean;
import com.cydetec.sdk.im.bean.msg.SystemNoticeBean;
import com.cydetec.sdk.im.bean.msg.UrlCardBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.UserSendImageBean;
import com.cydetec.sdk.im.param.MsgItemType;

/**
 * Reads and writes the JSON content of messages.
 */
public class MsgContentUtils {

    @Nullable
    public static PublicCardMsgBean getPublicCardBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), PublicCardMsgBean.class);
    }

    @Nullable
    public static SecretCardMsgBean getSecretCardMsgBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), SecretCardMsgBean.class);
    }

    @Nullable
    public static UrlCardBean getUrlCardBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), UrlCardBean.class);
    }

    @Nullable
    public static FileMsgBean getFileBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), FileMsgBean.class);
    }

    /**
     * An image message's content is the uploaded image; while it is still being sent it is empty
     * and the image is the local file of the message.
     */
    @Nullable
    public static UserSendImageBean getImageBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), UserSendImageBean.class);
    }

    @Nullable
    public static ImageSetMsgBean getImageSetBean(@NonNull Msg msg) {
        return JsonTools.fromJson(msg.getMsgContent(), ImageSetMsgBean.class);
    }

    @NonNull
    public static String formatGroupInvitationCardBean(@NonNull GroupInvitationCardMsgBean bean) {
        return JsonTools.toJson(bean);
    }

    /**
     * The one-line text of a message, as the conversation list and the unknown rows of the chat
     * show it.
     */
    @NonNull
    public static String getMsgDisplayText(@NonNull Context context, @NonNull Msg msg) {
        String text = null;
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_TEXT:
            case MsgItemType.MESSAGE_AUTO_REPLY:
                text = msg.getMsgContent();
                break;
            case MsgItemType.MESSAGE_IMG:
                text = context.getString(R.string.chatui_msg_display_image);
                break;
            case MsgItemType.MESSAGE_EMOTICON_GIF:
                text = context.getString(R.string.chatui_msg_display_emoticon);
                break;
            case MsgItemType.MESSAGE_FILE: {
                FileMsgBean bean = getFileBean(msg);
                text = context.getString(R.string.chatui_msg_display_file, bean == null ? "" : bean.name);
                break;
            }
            case MsgItemType.MESSAGE_URL_CARD: {
                UrlCardBean bean = getUrlCardBean(msg);
                text = context.getString(R.string.chatui_msg_display_link, bean == null ? "" : bean.title);
                break;
            }
            case MsgItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD: {
                PublicCardMsgBean bean = getPublicCardBean(msg);
                text = context.getString(R.string.chatui_msg_display_link, bean == null ? "" : bean.title);
                break;
            }
            case MsgItemType.MESSAGE_GROUP_INVITATION_CARD:
                text = context.getString(R.string.chatui_chat_msg_display_type_group_invitation_card_msg);
                break;
            case MsgItemType.MESSAGE_GROUP_CONV_CREATE:
            case MsgItemType.MESSAGE_SYSTEM_NOTICE: {
                SystemNoticeBean bean = JsonTools.fromJson(msg.getMsgContent(), SystemNoticeBean.class);
                text = bean == null ? null : bean.desc;
                break;
            }
            case MsgItemType.MESSAGE_GROUP_CONV_TRANSFER: {
                GroupConvTransferMsgBean bean = JsonTools.fromJson(msg.getMsgContent(), GroupConvTransferMsgBean.class);
                text = bean == null ? null : bean.desc;
                break;
            }
            case MsgItemType.MESSAGE_GROUP_CONV_ADD_MEMBERS: {
                GroupConvAddMembersMsgBean bean = JsonTools.fromJson(msg.getMsgContent(), GroupConvAddMembersMsgBean.class);
                text = bean == null ? null : bean.desc;
                break;
            }
            case MsgItemType.MESSAGE_GROUP_CONV_LEAVE: {
                GroupConvLeaveMsgBean bean = JsonTools.fromJson(msg.getMsgContent(), GroupConvLeaveMsgBean.class);
                text = bean == null ? null : bean.desc;
                break;
            }
            case MsgItemType.MESSAGE_GROUP_CONV_CHANGE_TITLE: {
                GroupConvChangeTitleMsgBean bean = JsonTools.fromJson(msg.getMsgContent(), GroupConvChangeTitleMsgBean.class);
                text = bean == null ? null : bean.desc;
                break;
            }
            case MsgItemType.MESSAGE_WITHDRAW:
                text = TextUtils.equals(msg.getMsgFrom(), ConvUiHelper.getMyUserId())
                        ? context.getString(R.string.chatui_msg_display_withdraw_by_me)
                        : context.getString(R.string.chatui_msg_display_withdraw);
                break;
            default:
                break;
        }
        return text == null ? context.getString(R.string.chatui_msg_display_unsupported) : text;
    }
}
