package com.cydetec.common.dig;

/**
 * Outcome of posting dig events, on the main thread.
 */
public interface DigCallBack {

    void success();

    void error(Throwable throwable);
}
