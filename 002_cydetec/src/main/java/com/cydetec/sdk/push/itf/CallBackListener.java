package com.cydetec.sdk.push.itf;

/**
 * Result of a push call, delivered on the main thread.
 */
public interface CallBackListener<T> {

    void onResponse(T response);

    void onError(Exception e);
}
