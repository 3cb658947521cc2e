package com.cydetec.sdk.im.itf;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.MsgRecordSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;

import java.util.List;

import rx.Subscription;

/**
 * Message operations. sendMsg, resendMsg and forwardMsg require a non-null Msg and report the
 * resulting Msg. The two-argument fetchConvMsgList loads the current messages. The paged overload
 * fetches history using pageCount and the current minimum message id. markRead clears one
 * conversation's unread count and then pushes every conversation that still has unread messages to
 * the app. syncMsgUnreadCount reports the summed total as an Integer.
 */
public interface IMsg {

    /**
     * 发送消息，发送成功消息的回调
     *
     * @param conversationId
     * @param sendMsg
     * @param callBack
     * @return
     */
    Subscription sendMsg(long conversationId, @NonNull Msg sendMsg, final CallBackListener<Msg> callBack);


    /**
     * 重试消息
     *
     * @param conversationId
     * @param retryMsg
     * @param callBack
     * @return
     */
    Subscription resendMsg(long conversationId, @NonNull Msg retryMsg, final CallBackListener<Msg> callBack);


    /**
     * 拉取当前会话的消息
     *
     * @param conversationId
     * @param callBack
     * @return
     */
    Subscription fetchConvMsgList(long conversationId, final CallBackListener<List<Msg>> callBack);

    /**
     * 拉取当前会话的消息历史记录
     *
     * @param conversationId
     * @param pageCount
     * @param currentMinMsgId
     * @param callBack
     * @return
     */
    Subscription fetchConvMsgList(long conversationId, int pageCount, long currentMinMsgId, final CallBackListener<List<Msg>> callBack);


    /**
     * 1、将消息标记为已读
     * 2、将指定conversationId对应会话的未读消息数量变为0
     * 3、将所有未读数量的会话通知给应用层
     *
     * @param convId
     * @param callBack
     */
    Subscription markRead(long convId, final CallBackListener<BaseResponseInfo> callBack);

    /**
     * 同步所有会话总未读数，并将总未读数发通知给应用层
     * 1、获取有效会话的用户所有的会话未读数量之和
     * 2、将总未读消息数量通知给应用层【在showMsg步骤中通知】
     *
     * @param callBack
     */
    Subscription syncMsgUnreadCount(final CallBackListener<Integer> callBack);


    /**
     * 获取房源卡片消息
     *
     * @param recId
     * @param houseCode
     * @param cityId
     * @param buyerId
     * @param callBack
     * @return
     */
    Subscription querySecondHandHouseCardMsg(long recId, String houseCode, long cityId, long buyerId, final CallBackListener<List<Msg>> callBack);


    /**
     * 跨会话转发消息
     *
     * @param destConvId
     * @param msg
     * @param callBack
     * @return
     */
    Subscription forwardMsg(long destConvId, @NonNull Msg msg, final CallBackListener<Msg> callBack);


    /**
     * 搜索会话的消息记录
     *
     * @param convId
     * @param keyword
     * @param callBack
     * @return
     */
    Subscription searchConvMsgRecord(long convId, String keyword, final CallBackListener<MsgRecordSearchBean> callBack);

    /**
     * 搜索全部消息
     *
     * @param keyword
     * @param callBack
     */
    Subscription searchMsgRecord(String keyword, final CallBackListener<List<MsgRecordSearchBean>> callBack);

    /**
     * 消息撤回
     */
    Subscription withdrawMsg(long convId, long msgId, final CallBackListener<BaseResponseInfo> callBack);
}
