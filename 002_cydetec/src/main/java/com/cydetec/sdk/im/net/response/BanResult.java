package com.cydetec.sdk.im.net.response;

import java.util.Map;

/**
 * Whether each asked ucid is banned from sending.
 */
public class BanResult {
    public Map<String, Boolean> ban;
}
