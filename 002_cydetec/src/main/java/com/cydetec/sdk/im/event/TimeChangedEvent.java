package com.cydetec.sdk.im.event;

/**
 * Posted when the device clock was set, so the server time difference is synced again.
 */
public class TimeChangedEvent {
}
