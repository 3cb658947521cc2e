package com.cydetec.sdk.im.net.response;

/**
 * Envelope of every IM response: errno 0 means success, otherwise error tells why.
 */
public class BaseResponseInfo {
    public int errno;
    public String error;
}
