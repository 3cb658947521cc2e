package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.net.response.AccountDetailInfo;

import java.util.List;

/**
 * Result of one local IM search over contacts, conversations, message records and accounts. Each
 * list is null when nothing of its kind matched.
 */
public class IMSearchBean {
    public List<FollowTagBean> followTagList;
    public List<ConvBean> convList;
    public List<ConvBean> groupConvList;
    public List<MsgRecordSearchBean> msgRecordList;
    public List<AccountDetailInfo> accountList;
}
