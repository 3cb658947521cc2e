/*
 * Turns a conversation message-record response into Msg rows for an RxJava chain. On a successful,
 * non-empty response it converts the result list and hides some leave-group messages from users
 * who are not the admin. It then reverses the list, stores it through the message DAO and returns
 * it. On any failure it logs the response as JSON and returns null, so downstream steps must
 * accept a null list.
 */
package com.cydetec.sdk.im.function;

import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.ConvMsgRecordResponse;
import com.cydetec.sdk.im.net.response.ConvMsgRecordResult;
import com.cydetec.sdk.im.net.response.MsgResultInfo;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * 消息记录相关接口。
 */
public class ConvMsgRecordFunc implements Func1<ConvMsgRecordResponse, List<Msg>> {

    private static final String TAG = ConvMsgRecordFunc.class.getSimpleName();

    /**
     * Current user id, compared with the stored conversation admin to decide whether a leave
     * message is hidden.
     */
    private String mUserId;

    public ConvMsgRecordFunc(String userId) {
        this.mUserId = userId;
    }

    @Override
    public List<Msg> call(ConvMsgRecordResponse convMsgRecordResponse) {
        List<Msg> msgList = null;
        // All four checks guard the cast and loop: a null response, a non-zero errno, null data or
        // an empty list each lead to the logging branch and a null result.
        if (convMsgRecordResponse != null
                && convMsgRecordResponse.errno == 0
                && convMsgRecordResponse.data != null
                && !CollectionUtils.isEmpty(((ConvMsgRecordResult) convMsgRecordResponse.data).list)) {
            List<MsgResultInfo> msgResultInfoList = ((ConvMsgRecordResult) convMsgRecordResponse.data).list;
            msgList = MsgUtils.convertMsgList(msgResultInfoList);
            for (Msg msg : msgList) {
                // 类型为163的消息，当前用户不是会话admin时隐藏
                if (msg.getMsgType() == MsgItemType.MESSAGE_GROUP_CONV_LEAVE) {
                    // The conversation is read from the local database, so if it is not stored yet
                    // the message stays visible.
                    Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(msg.getConvId());
                    if (conv != null && !TextUtils.equals(mUserId, conv.getAdmin())) {
                        msg.setHidden(1);
                    }
                }
            }
            //倒排消息顺序
            Collections.reverse(msgList);
            // The list reversed in place is both stored and returned, so the caller and the
            // database see the same order.
            DBManager.getInstance().getMsgDaoHelper().insertMsgsList(msgList);
        } else {
            Logg.i(TAG, "fetchConvMsgRecord failed,convMsgRecordResponse = " + JsonTools.toJson(convMsgRecordResponse));
        }
        return msgList;
    }
}
