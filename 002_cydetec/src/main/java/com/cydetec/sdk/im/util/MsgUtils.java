/*
 * Compares messages, builds composite string keys from a conversation or tag id plus a second id,
 * and turns server message results into Msg rows. Nothing here keeps state. convertMsgList reads
 * the custom processor from IMManager on each call, so a processor set later applies to the next
 * conversion.
 */
package com.cydetec.sdk.im.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.net.response.MsgResultInfo;

import java.util.ArrayList;
import java.util.List;

public class MsgUtils{
    /**
     * Messages must share conversation, type and sender. When the sender equals ucid and both
     * local ids are positive, the local ids decide. Otherwise the server msgId decides. For
     * example, two own messages with local id 9 match even if their msgIds are 0 and 500.
     */
    public static boolean isSameMessage(@Nullable String ucid, @Nullable Msg m1, @Nullable Msg m2) {
        boolean result = false;

        if (m1 == m2) {
            return true;
        }
        if (m1 == null || m2 == null) {
            return false;
        }

        if (m1.getConvId() != m2.getConvId()) {
            return false;
        }

        if (m1.getMsgType() != m2.getMsgType()) {
            return false;
        }

        if (!TextUtils.equals(m1.getMsgFrom(), m2.getMsgFrom())) {
            result = false;
        } else {
            // 从自己发出的消息有localMsgId字段，因此要先判断此字段是否存在
            if (ucid != null && ucid.equals(m1.getMsgFrom()) && (m1.getLocalMsgId() > 0) && (m2.getLocalMsgId() > 0)) {
                result = (m1.getLocalMsgId() == m2.getLocalMsgId());
            } else {
                result = (m1.getMsgId() == m2.getMsgId());
            }
        }

        return result;
    }

    /**
     * Joins the two ids with an underscore, e.g. convId 12 and msgId 345 give "12_345". The two
     * builders below follow the same pattern.
     */
    public static String buildMsgUniqueId(long convId, long msgId) {
        return convId + "_" + msgId;
    }

    public static String buildConvMemberUniqueId(long convId, String ucId) {
        return convId+"_"+ucId;
    }

    public static String buildFollowMemberUniqueId(int tagId, String ucId) {
        return tagId+"_"+ucId;
    }

    @NonNull
    public static List<Msg> convertMsgList(@NonNull List<MsgResultInfo> msgResultInfos) {
        List<Msg> msgs = new ArrayList<>(msgResultInfos.size());
        // Read once per call. When it is null, each Msg keeps whatever hidden value buildMsg gave
        // it.
        MsgCustomProcessor msgCustomProcessor = IMManager.getInstance().getMsgCustomProcessor();
        for (MsgResultInfo msgResultInfo : msgResultInfos) {
            Msg msg = msgResultInfo.buildMsg();
            if (msgCustomProcessor != null) {
                // 特殊消息处理类判断当前消息是否需要隐藏
                msg.setHidden(msgCustomProcessor.customMsgDisplay(msg));
            }
            msgs.add(msg);
        }
        return msgs;
    }
}
