package com.cydetec.sdk.im.exception;

/**
 * Error handed to CallBackListener.onError. The original failure is kept as the cause.
 */
public class IMException extends Exception {

    public IMException() {
    }

    public IMException(Throwable cause) {
        super(cause);
    }
}
