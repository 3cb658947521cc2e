/*
 * Stand-in for the IM SDK's long-link module (com.cydetec.sdk.longlink, absent from the sources):
 * makes the profile of one environment.
 */
package com.cydetec.sdk.longlink;

public interface MarsServiceProfileFactory {

    MarsServiceProfile createMarsServiceProfile();
}
