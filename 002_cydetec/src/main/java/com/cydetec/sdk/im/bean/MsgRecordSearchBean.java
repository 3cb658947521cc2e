package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.List;

/**
 * Messages of one conversation that matched a search keyword, with what the list needs to show
 * the conversation. convUsers is null unless the search was made inside the conversation.
 */
public class MsgRecordSearchBean {
    public long convId;
    public int convType;
    public String convTitle;
    public String convSubTitle;
    public String convAvatar;
    public List<ShortUserInfo> convUsers;
    public List<Msg> msgs;

    public MsgRecordSearchBean(long convId, int convType, String convTitle, String convSubTitle,
                               String convAvatar, List<Msg> msgs) {
        this(convId, convType, convTitle, convSubTitle, convAvatar, null, msgs);
    }

    public MsgRecordSearchBean(long convId, int convType, String convTitle, String convSubTitle,
                               String convAvatar, List<ShortUserInfo> convUsers, List<Msg> msgs) {
        this.convId = convId;
        this.convType = convType;
        this.convTitle = convTitle;
        this.convSubTitle = convSubTitle;
        this.convAvatar = convAvatar;
        this.convUsers = convUsers;
        this.msgs = msgs;
    }
}
