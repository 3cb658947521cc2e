package com.cydetec.sdk.im.event;

import java.util.List;

/**
 * Members left or were removed from a group conversation.
 */
public class GroupConvLeaveEvent {
    public long convId;
    public List<String> delMembers;

    public GroupConvLeaveEvent(long convId, List<String> delMembers) {
        this.convId = convId;
        this.delMembers = delMembers;
    }
}
