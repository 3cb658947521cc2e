package com.cydetec.sdk.im.event;

/**
 * The title of a group conversation changed.
 */
public class GroupConvChangeTitleEvent {
    public long convId;
    public String newTitle;

    public GroupConvChangeTitleEvent(long convId, String newTitle) {
        this.convId = convId;
        this.newTitle = newTitle;
    }
}
