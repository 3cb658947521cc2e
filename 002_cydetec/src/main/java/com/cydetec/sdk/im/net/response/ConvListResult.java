package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * One page of conversations; an empty list ends the paging.
 */
public class ConvListResult {
    public List<ConvResult> list;
}
