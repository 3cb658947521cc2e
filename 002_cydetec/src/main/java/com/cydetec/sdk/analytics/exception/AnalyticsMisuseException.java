/*
 * Unchecked exception for wrong API use, thrown by AnalyticsSdk.notifyPageShown in debug for
 * activities that are not multi-page.
 */
package com.cydetec.sdk.analytics.exception;

/**
 * 由于接口使用不规范而导致的异常
 */
public class AnalyticsMisuseException extends AnalyticsSdkException {
    public AnalyticsMisuseException() {
    }

    public AnalyticsMisuseException(String message) {
        super(message);
    }

    public AnalyticsMisuseException(String message, Throwable cause) {
        super(message, cause);
    }
}
