package com.cydetec.sdk.im.net.response;

/**
 * Envelope with the payload under "data"; data is null when the call failed.
 */
public class BaseResponse<T> extends BaseResponseInfo {
    public T data;
}
