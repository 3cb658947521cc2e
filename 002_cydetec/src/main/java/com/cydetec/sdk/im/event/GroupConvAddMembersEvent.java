package com.cydetec.sdk.im.event;

import java.util.List;

/**
 * Members were added to a group conversation.
 */
public class GroupConvAddMembersEvent {
    public long convId;
    public List<String> addMembers;

    public GroupConvAddMembersEvent(long convId, List<String> addMembers) {
        this.convId = convId;
        this.addMembers = addMembers;
    }
}
