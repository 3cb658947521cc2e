/*
 * Stand-in for the IM SDK's long-link module (com.cydetec.sdk.longlink, absent from the sources):
 * the addresses Mars connects the long and short links to.
 */
package com.cydetec.sdk.longlink;

public interface MarsServiceProfile {

    short productID();

    String longLinkHost();

    int[] longLinkPorts();

    int shortLinkPort();
}
