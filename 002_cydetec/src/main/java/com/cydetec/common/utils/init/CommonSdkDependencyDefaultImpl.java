package com.cydetec.common.utils.init;

/**
 * Used when the host gives no dependency of its own: a release build.
 */
public class CommonSdkDependencyDefaultImpl implements CommonSdkDependency {

    @Override
    public boolean isDebug() {
        return false;
    }
}
