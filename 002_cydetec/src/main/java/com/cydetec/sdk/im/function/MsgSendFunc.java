/*
 * Applies a send response to the locally built pending message held since construction. On success
 * the temporary row is deleted, the message is re-keyed with server ids and set to status 2, then
 * reinserted and made the conversation's latest message. On an error or a null response it gets
 * status 4, and the existing local row and the conversation are updated instead. The same Msg
 * instance is mutated and returned, so each instance is tied to one send.
 */
package com.cydetec.sdk.im.function;

import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.MsgSendResponse;
import com.cydetec.sdk.im.net.response.MsgSendResult;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 消息发送相关的接口。
 */
public class MsgSendFunc implements Func1<MsgSendResponse, Msg> {
    private static final String TAG = MsgSendFunc.class.getSimpleName();
    private Msg mMsg;

    public MsgSendFunc(@NonNull Msg msg) {
        mMsg = msg;
    }

    @Override
    public Msg call(MsgSendResponse msgSendResponse) {
        // Cleared only on success, where the insert replaces the deleted row, so the update at the
        // end runs only for error and null responses.
        boolean shouldUpdateMsg = true;
        if (msgSendResponse != null) {
            if (msgSendResponse.errno != 0 || msgSendResponse.data == null) {
                mMsg.setStatus(4);
                mMsg.setErrorPrompt(msgSendResponse.error);
            } else {
                shouldUpdateMsg = false;
                //删除本地临时消息，server已有记录
                DBManager.getInstance().getMsgDaoHelper().deleteLocalMsg(mMsg);
                MsgSendResult msgSendResult = msgSendResponse.data;
                //替换message_id
                mMsg.setId(MsgUtils.buildMsgUniqueId(msgSendResult.conv_id, msgSendResult.msg_id));
                mMsg.setMsgId(msgSendResult.msg_id);
                mMsg.setLocalMsgId(msgSendResult.msg_local_id);
                mMsg.setSendTime(msgSendResult.send_time);
                mMsg.setStatus(2);
                mMsg.setErrorPrompt(null);//置空errorPrompt。
                //insert消息
                List<Msg> msgs = new ArrayList<>(1);
                msgs.add(mMsg);
                DBManager.getInstance().getMsgDaoHelper().insertMsgsList(msgs);
                //更新会话
                DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(mMsg);
            }
        } else {
            mMsg.setStatus(4);
        }
        Logg.i(TAG, "MsgSendFunc,msgSendResponse = " + JsonTools.toJson(msgSendResponse));
        if (shouldUpdateMsg) {
            //发送失败，更新本地消息及会话
            DBManager.getInstance().getMsgDaoHelper().updateLocalMsg(mMsg);
            DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(mMsg);
        }
        return mMsg;
    }
}
