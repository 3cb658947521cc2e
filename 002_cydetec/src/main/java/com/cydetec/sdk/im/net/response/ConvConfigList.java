/*
 * Holds the no-disturb and sticky-top lists returned by ConvApi.syncConvConfigList.
 */
package com.cydetec.sdk.im.net.response;

import java.util.List;

public class ConvConfigList {
    public List<Long> nodisturb;
    public List<Long> stickytop;

}
