/*
 * Holds the data for a contacts view: follow tags with their users, and group conversations. Both
 * lists stay null after the no-argument constructor.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class ContactsInfo {
    public List<FollowTagBean> followTagList;
    public List<ConvBean> groupConvList;

    public ContactsInfo() {
    }

    public ContactsInfo(List<FollowTagBean> followTagList, List<ConvBean> groupConvList) {
        this.followTagList = followTagList;
        this.groupConvList = groupConvList;
    }
}
