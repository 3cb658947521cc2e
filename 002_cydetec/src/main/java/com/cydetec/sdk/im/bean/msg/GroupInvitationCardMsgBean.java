/*
 * Holds the group's display fields (name, avatar, desc, content) next to the four join values.
 * @Keep stops a shrunk build from renaming or removing any of them.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 群聊邀请卡片消息内容（消息类型 122）。convId、shareUcid、ts、sign 原样交给
 * joinGroupConvByInvitationCard 入群。
 */
@Keep
public class GroupInvitationCardMsgBean {
    public long convId;
    public String name;
    public String avatar;
    public String desc;
    public String content;
    public String shareUcid;
    public long ts;
    public String sign;
}
