package com.cydetec.common.utils.dynamicproxy;

import android.support.annotation.Nullable;

/**
 * Swaps the callback behind a proxy made by NullSafeCallback.
 */
interface ProxyInstanceManagerInterface<T> {

    /**
     * @return the callback that was replaced
     */
    T setCallback(@Nullable T newCallback);

    @Nullable
    T getCallback();
}
