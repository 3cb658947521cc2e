/*
 * Stand-in for the IM SDK's long-link module (com.cydetec.sdk.longlink, absent from the sources):
 * the online long-link profile, on the host of the IM server of that environment. The long link is
 * off, so nothing connects to it.
 */
package com.cydetec.sdk.longlink;

import com.cydetec.sdk.im.net.api.IMUri;

public class OnlineMarsServiceProfile implements MarsServiceProfile {

    public static final short PRODUCT_ID = 200;
    public static final int[] LONG_LINK_PORTS = new int[]{8081};
    public static final int SHORT_LINK_PORT = 8080;

    @Override
    public short productID() {
        return PRODUCT_ID;
    }

    @Override
    public String longLinkHost() {
        return IMUri.SERVER_DOMAIN;
    }

    @Override
    public int[] longLinkPorts() {
        return LONG_LINK_PORTS;
    }

    @Override
    public int shortLinkPort() {
        return SHORT_LINK_PORT;
    }
}
