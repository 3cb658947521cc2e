/*
 * Builds outgoing Msg objects before they are sent. Every builder starts from buildCommonSendMsg,
 * which draws a process-wide local id from a shared atomic counter and sets sender, conversation,
 * send time and status 1. The overloads then add the type, the content or a file path, a hidden
 * flag from the optional custom processor, and an attribute string.
 */
package com.cydetec.sdk.im.function;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.msg.MsgAttrBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.util.MsgUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * im消息包装器
 * 主要用来构建待发送的消息对象
 */
public class MsgSendWrapper {
    //消息id，使用系统当前时间毫秒数作为基准，不断累加
    private static final AtomicLong LOCAL_MSG_ID = new AtomicLong(System.currentTimeMillis());
    /**
     * Sender id stamped on every message this wrapper builds.
     */
    private String mUserId;

    public MsgSendWrapper(String userId) {
        this.mUserId = userId;
    }

    /**
     * 构建消息。
     */
    public Msg buildMsg(long convId, int msgType, String msgContent) {
        Msg msg = buildCommonSendMsg(convId);
        msg.setMsgType(msgType);
        if (msgType == MsgItemType.MESSAGE_IMG) {
            //msgContent为存在的本地文件路径时，作为文件路径保存
            File file = new File(msgContent);
            // For image messages an existing local path is stored as the file path; otherwise the
            // string is kept as content.
            if (file != null && file.exists()) {
                msg.setFilePath(msgContent);
            } else {
                msg.setMsgContent(msgContent);
            }
        } else {
            msg.setMsgContent(msgContent);
        }

        // 自定义的消息，是否在消息界面显示。1表示不显示；0表示显示。
        MsgCustomProcessor msgCustomProcessor = IMManager.getInstance().getMsgCustomProcessor();
        if (msgCustomProcessor != null) {
            // With no processor registered, the hidden flag is not set here.
            msg.setHidden(msgCustomProcessor.customMsgDisplay(msg));
        }
        return msg;
    }

    /**
     * 构建消息，msgAttr非空白时设置为消息属性。
     */
    public Msg buildMsg(long convId, int msgType, String msgContent, String msgAttr) {
        Msg msg = buildMsg(convId, msgType, msgContent);
        if (!StringUtil.isBlanks(msgAttr)) {
            msg.setMsgAttr(msgAttr);
        }
        return msg;
    }

    public Msg buildMsg(long convId, int msgType, String msgContent, @NonNull MsgAttrBean msgAttr) {
        // The bean is serialized to JSON first, so the blank check in the string overload applies
        // to that JSON text.
        return buildMsg(convId, msgType, msgContent, JsonTools.toJson(msgAttr));
    }


    /**
     * 构建转发消息
     *
     * @param convId     目的会话id
     * @param sourceMsg  源消息
     */
    public Msg buildTranspondMsg(long convId, Msg sourceMsg) {
        // Only the type and content come from the source; ids, sender and send time are fresh, as
        // for any new message.
        Msg msg = buildCommonSendMsg(convId);
        msg.setMsgType(sourceMsg.getMsgType());
        msg.setMsgContent(sourceMsg.getMsgContent());
        return msg;
    }


    /**
     * 构建系列属性
     */
    private Msg buildCommonSendMsg(long convId) {
        // getAndIncrement keeps ids unique across threads: with a seed of 1000 the first message
        // gets 1000 and the next 1001. The same value serves as local id, msg id and, with convId,
        // the composite id until the server replaces them.
        long localMsgId = LOCAL_MSG_ID.getAndIncrement();
        Msg msg = new Msg();
        msg.setId(MsgUtils.buildMsgUniqueId(convId, localMsgId));
        msg.setLocalMsgId(localMsgId);
        msg.setMsgId(localMsgId);
        msg.setConvId(convId);
        msg.setSendTime(System.currentTimeMillis());
        msg.setMsgFrom(mUserId);
        msg.setStatus(1);
        return msg;
    }


}
