/*
 * Defines the step of a fluent chain that chooses what to send. Each method picks one kind of
 * message, card or custom payload and returns IMsgBuilderActions for the next step. presetText
 * instead returns ILauncher, so it ends the choice with text to prefill rather than a message to
 * send.
 */
package com.cydetec.sdk.chatui.conv.chat.chatintent;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.msg.CommunityCardBean;
import com.cydetec.sdk.im.bean.msg.FileMsgBean;
import com.cydetec.sdk.im.bean.msg.GroupInvitationCardMsgBean;
import com.cydetec.sdk.im.bean.msg.ImageMsgBean;
import com.cydetec.sdk.im.bean.msg.NewHouseMsgBean;
import com.cydetec.sdk.im.bean.msg.ScheduleCardBean;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;
import com.cydetec.sdk.im.bean.msg.SystemNoticeBean;
import com.cydetec.sdk.im.bean.msg.UrlCardBean;

import java.io.File;
import java.util.List;

/**
 * All typed message methods take a non-null bean or value. Only the two custom msg overloads leave
 * their arguments unannotated.
 */
public interface IMsgBuilder {
    IMsgBuilderActions textMsg(@NonNull String text);

    IMsgBuilderActions imageMsg(@NonNull File imageFile);

    IMsgBuilderActions imageMsg(@NonNull ImageMsgBean imageMsgBean);

    IMsgBuilderActions urlCard(@NonNull UrlCardBean urlBean);

    IMsgBuilderActions secondHandHouseCard(@NonNull SecondHandHouseCardBean secondHandHouseCardBean);

    IMsgBuilderActions communityCard(@NonNull CommunityCardBean communityCardBean);

    IMsgBuilderActions newHouseCard(@NonNull NewHouseMsgBean newHouseMsgBean);

    IMsgBuilderActions systemNoticeMsg(@NonNull SystemNoticeBean systemNoticeBean);

    IMsgBuilderActions scheduleCard(@NonNull ScheduleCardBean scheduleCardBean);

    IMsgBuilderActions fileMsg(@NonNull FileMsgBean fileMsgBean);

    IMsgBuilderActions groupInvitationCardMsgCard(@NonNull GroupInvitationCardMsgBean groupInvitationCardMsgBean);

    IMsgBuilderActions secondHandHouseCardList(@NonNull List<SecondHandHouseCardBean> secondHandHouseCardList);

    /**
     * This is the one method here whose return type is not IMsgBuilderActions.
     */
    ILauncher presetText(@NonNull CharSequence text);

    /**
     *  发送自定义消息
     * @param bizType 业务定义的消息类型。
     * @param body 自定义消息格式不固定，由业务自行拼装，放在这个字段中。
     * @return IMsgBuilderActions
     */
    IMsgBuilderActions msg(int bizType, String body);

    /**
     * 批量发送自定义消息
     * @param bizTypeList 业务定义的消息类型
     * @param bodyList 自定义消息格式不固定，由业务自行拼装，放在这个字段中。
     * @return IMsgBuilderActions
     */
    IMsgBuilderActions msg(List<Integer> bizTypeList, List<String> bodyList);
}
