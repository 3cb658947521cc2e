package com.cydetec.sdk.im.callback;

import com.cydetec.sdk.im.exception.IMException;

/**
 * Result callback of the IM calls. The implementations deliver on the main thread, and every
 * failure arrives wrapped in an IMException.
 */
public interface CallBackListener<T> {

    void onResponse(T response);

    void onError(IMException e);
}
