package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ConvConfigInfo;
import com.cydetec.sdk.im.net.response.ConvInfoResult;
import com.cydetec.sdk.im.net.response.ConvShareResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.List;

import rx.Subscription;

/**
 * Conversation operations. Conversations are addressed by long ids and users by String ids. Each
 * call returns its Subscription and delivers results through the CallBackListener. createConv
 * takes one member id for a single chat and several for a group chat, with convType passed
 * alongside. fetchConvListFromServer is the variant documented as reading from the server.
 * setConvTitle applies to group chats. addConvMembers, delConvMembers and setConvAdmin apply only
 * to group chats. Member changes arrive as conversation updates to the members. setConvStickyTop
 * and setDisturb take int flags. deleteConv reports a Boolean. Most other changes report
 * BaseResponseInfo. The share and join calls return BaseResponse wrappers so the caller sees the
 * server status alongside the result. joinGroupConvByInvitationCard needs the group id, guide id,
 * the city of the listing and the card id together. deleteAndLeaveGroupConv both deletes the
 * group's conversation data and leaves the group.
 */
public interface IConv {

    /**
     * 获取会话配置
     *
     * @param conversationId
     * @return
     */
    Subscription fetchConvConfigInfo(long conversationId, final CallBackListener<BaseResponse<ConvConfigInfo>> callBack);

    /**
     * 获取会话列表
     *
     * @param callBack
     * @return
     */
    Subscription fetchConvList(final CallBackListener<List<ConvBean>> callBack);


    /**
     * 获取会话列表(从服务端获取)
     *
     * @param callBack
     * @return
     */
    Subscription fetchConvListFromServer(final CallBackListener<List<ConvBean>> callBack);


    /**
     * 获取免打扰会话列表
     *
     * @param callBack
     * @return
     */
    Subscription fetchDisturbList(final CallBackListener<List<ConvBean>> callBack);


    /**
     * 获取会话详情
     *
     * @param conversationId
     * @return
     */
    Subscription fetchConvDetail(long conversationId, final CallBackListener<ConvBean> callBack);


    /**
     * 获取单聊会话详情
     *
     * @param userId
     * @return
     */
    Subscription queryConvByUserId(String userId, final CallBackListener<ConvBean> callBack);


    /**
     * 获取会话成员(单聊和群聊)
     *
     * @param conversationId
     * @param callBack
     * @return
     */
    Subscription fetchConvMemberList(long conversationId, final CallBackListener<List<ShortUserInfo>> callBack);


    /**
     * 创建会话
     *
     * @param memberIds 单聊传一个ID，群聊传多个
     * @param callBack
     * @return
     */
    Subscription createConv(List<String> memberIds, int convType, final CallBackListener<ConvCreateBean> callBack);


    /**
     * 群聊设置会话名称
     *
     * @param convId
     * @param title     名称
     * @param callBack
     * @return
     */
    Subscription setConvTitle(long convId, String title, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 添加会话成员，收到会话更新，通知成员(仅限群聊)
     *
     * @param conversationId
     * @param appendUserIds
     * @param callBack
     * @return
     */
    Subscription addConvMembers(long conversationId, List<String> appendUserIds, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 删除会话成员，收到会话更新，通知成员(仅限群聊)
     *
     * @param conversationId
     * @param deleteUserIds
     * @param callBack
     * @return
     */
    Subscription delConvMembers(long conversationId, List<String> deleteUserIds, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 设置会话置顶
     *
     * @param conversationId
     * @param convStickyTop
     * @param callBack
     * @return
     */
    Subscription setConvStickyTop(long conversationId, int convStickyTop, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 设置会话管理员，仅限群组会话
     *
     * @param conversationId
     * @param member_id
     * @param callBack
     * @return
     */
    Subscription setConvAdmin(long conversationId, String member_id, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 设置会话消息免打扰
     *
     * @param conversationId
     * @param noDisturb
     * @param callBack
     * @return
     */
    Subscription setDisturb(long conversationId, int noDisturb, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 离开会话
     *
     * @param conversationId
     * @param callBack
     * @return
     */
    Subscription leaveConv(long conversationId, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 删除一个会话
     *
     * @param convId
     * @param callBack
     * @return
     */
    Subscription deleteConv(long convId, final CallBackListener<Boolean> callBack);


    /**
     * 查询一个群聊
     *
     * @param queryKey
     * @param callBack
     * @return
     */
    Subscription searchGroupConv(String queryKey, final CallBackListener<List<ConvBean>> callBack);


    /**
     * 通过会话ID进入会话
     *
     * @param conversationId
     * @param callBack
     * @return
     */
    Subscription enterConv(long conversationId, final CallBackListener<BaseResponseInfo> callBack);


    /**
     * 删除全部群聊会话信息和离开群聊
     *
     * @param convId
     * @param callBack
     * @return
     */
    Subscription deleteAndLeaveGroupConv(long convId, final CallBackListener<BaseResponseInfo> callBack);

    /**
     * 获取普通群聊分享信息
     *
     * @param convId
     * @param callBack
     * @return
     */
    Subscription fetchGroupConvShareInfo(long convId, final CallBackListener<BaseResponse<ConvShareResult>> callBack);

    /**
     * 通过二维码加入群聊
     *
     * @param qrcode
     * @param callBack
     * @return
     */
    Subscription joinGroupConvByQrcode(String qrcode, final CallBackListener<BaseResponse<ConvInfoResult>> callBack);

    /**
     * 通过邀请卡片加入群聊
     *
     * @param convId       群ID
     * @param guideId      引导人ID
     * @param cityId       房源所属城市
     * @param invitationId 邀请卡片ID
     * @param callBack
     * @return
     */
    Subscription joinGroupConvByInvitationCard(long convId, String guideId, long cityId, String invitationId, final CallBackListener<BaseResponse<ConvInfoResult>> callBack);


    /**
     * 点击会话消息中的菜单按钮
     *
     * @param convId
     * @param menuId
     * @param menuKey
     * @param menuType
     * @param callBack
     * @return
     */
    Subscription accountMenuClick(long convId, String menuId, String menuKey, String menuType, final CallBackListener<BaseResponseInfo> callBack);


}
