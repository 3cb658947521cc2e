package com.cydetec.sdk.im.event;

/**
 * Posted on EventBus when unread counts may have changed, so the total is counted again.
 */
public class MsgUnreadEvent {
}
