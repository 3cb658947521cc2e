package com.cydetec.sdk.push.bean;

/**
 * Answer of the push server to a bind or unbind: errno 0 means success, otherwise error tells why.
 */
public class BaseResponseInfo {
    public int errno;
    public String error;
}
