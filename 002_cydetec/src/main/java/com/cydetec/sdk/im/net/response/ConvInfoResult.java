package com.cydetec.sdk.im.net.response;

/**
 * Result of joining a group conversation: the conversation joined.
 */
public class ConvInfoResult {
    public ConvResult conv_info;
}
