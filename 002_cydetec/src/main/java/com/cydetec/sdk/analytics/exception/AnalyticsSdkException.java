/*
 * Base unchecked exception of the analytics SDK. Because it is a RuntimeException it needs no
 * throws clause, and its constructors only pass the message and cause to the superclass.
 */
package com.cydetec.sdk.analytics.exception;

/**
 * 埋点SDK的运行时异常
 */
public class AnalyticsSdkException extends RuntimeException {
    public AnalyticsSdkException() {
    }

    public AnalyticsSdkException(String message) {
        super(message);
    }

    public AnalyticsSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public AnalyticsSdkException(Throwable cause) {
        super(cause);
    }
}
