package com.cydetec.sdk.im.net.response;

/**
 * Server clock in milliseconds, used to calibrate local times.
 */
public class TimeConfigInfo {
    public long server_time;
}
