package com.cydetec.common.utils;

import android.content.Context;

import com.cydetec.common.utils.init.CommonSdkDependency;
import com.cydetec.common.utils.java.Objects;

/**
 * Entry of the common utils: keeps the host's dependency and the application context.
 */
public final class CommonSdk {

    private static CommonSdkDependency sDependency;

    private CommonSdk() {
        throw new AssertionError("No instance");
    }

    public static void init(Context context, CommonSdkDependency dependency) {
        Objects.requireNonNull(context, "context is null!");
        Objects.requireNonNull(dependency, "dependency is null!");
        ContextHolder.setAppContext(context);
        sDependency = dependency;
    }

    /**
     * Null until init has run.
     */
    public static CommonSdkDependency getDependency() {
        return sDependency;
    }
}
