package com.cydetec.sdk.im.net.response;

/**
 * The user's settings of one conversation.
 */
public class ConvConfigInfo {
    public boolean is_nodisturb;
    public boolean is_stickytop;
}
