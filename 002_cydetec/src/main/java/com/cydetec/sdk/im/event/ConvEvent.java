package com.cydetec.sdk.im.event;

/**
 * Posted on EventBus whenever the local conversation table changed.
 */
public class ConvEvent {
}
