/*
 * Maps one conversation from a server response into either a Conv database row or a ConvBean. When
 * summary text is present, it also builds a latest message from that text.
 */
package com.cydetec.sdk.im.net.response;

import android.text.TextUtils;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;

public class ConvResult {
    public long conv_id;
    public int conv_type;
    public String conv_title;
    public String conv_title_pinyin;
    public String conv_subtitle;
    public String conv_avatar;
    public String creator;
    public String admin;

    public String summary;

    public long read_msg_id;
    public long latest_msg_id;
    public long ctime;
    public long mtime;
    public int members_num;
    public ShortUserInfo peer;
    public boolean is_in;

    /**
     * The placeholder Msg has no unique id, zero message ids, mtime as its send time, summary as
     * its payload, no sender and type -1. It is stored in Conv only as JSON, and is null when
     * summary is blank.
     */
    public Conv buildConv() {
        Msg nowLastMsg = null;
        if (!StringUtil.isBlanks(summary)) {
            nowLastMsg = new Msg(null, 0L, 0L, conv_id, mtime, summary,
                    null, -1,
                    IMManager.getInstance().getLocalCalibrationTime(), null, 0L, 0, 0, null, null);
        }
        return new Conv(conv_id, conv_type, conv_title,
                conv_subtitle, conv_avatar, read_msg_id,
                latest_msg_id, ctime, mtime,
                members_num, creator, admin, 0, 0,
                0, nowLastMsg == null ? null : JsonTools.toJson(nowLastMsg), 0, 0);
    }

    /**
     * Copies only id, type, title, subtitle, avatar, creator and admin. Member count, read and
     * latest ids, ctime and is_in are not carried over. Unlike buildConv, it fills the summary
     * message's sender from peer.ucid when peer is set.
     */
    public ConvBean buildConvBean() {
        ConvBean convBean = new ConvBean();
        convBean.convId = conv_id;
        convBean.convType = conv_type;

        convBean.name = conv_title;

        convBean.avatarUrl = conv_avatar;
        convBean.additionalInfo = conv_subtitle;

        if (!TextUtils.isEmpty(summary)) {
            Msg nowLastMsg = new Msg(null, 0L, 0L, conv_id, mtime, summary,
                    peer != null ? peer.ucid : null, -1,
                    IMManager.getInstance().getLocalCalibrationTime(), null, 0L, 0, 0, null, null);
            convBean.latestMsg = nowLastMsg;
        }

        convBean.creator = creator;
        convBean.admin = admin;

        return convBean;
    }

}
