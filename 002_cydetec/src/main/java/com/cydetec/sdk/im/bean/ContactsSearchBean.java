package com.cydetec.sdk.im.bean;

import java.util.List;

/**
 * Local contacts search result: follow tags with the matching users, and single conversations
 * whose name matches. Either list may be null.
 */
public class ContactsSearchBean {
    public List<FollowTagBean> followTagList;
    public List<ConvBean> convList;

    public ContactsSearchBean(List<FollowTagBean> followTagList, List<ConvBean> convList) {
        this.followTagList = followTagList;
        this.convList = convList;
    }
}
