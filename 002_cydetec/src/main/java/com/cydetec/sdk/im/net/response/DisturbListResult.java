package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * Ids of the conversations that have no-disturb set.
 */
public class DisturbListResult {
    public List<Long> list;
}
