package com.cydetec.common.utils.init;

/**
 * What the host tells the common utils about itself.
 */
public interface CommonSdkDependency {

    boolean isDebug();
}
