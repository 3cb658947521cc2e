package com.cydetec.sdk.im.event;

/**
 * The admin of a group conversation changed.
 */
public class GroupConvTransferEvent {
    public long convId;
    public String newAdmin;

    public GroupConvTransferEvent(long convId, String newAdmin) {
        this.convId = convId;
        this.newAdmin = newAdmin;
    }
}
