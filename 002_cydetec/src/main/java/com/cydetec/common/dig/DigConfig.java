/*
 * Gives the server type the client requires and a log-printing flag.
 */
package com.cydetec.common.dig;

import android.support.annotation.NonNull;

public interface DigConfig {

    @ServerType
    @NonNull String getServerType();

    boolean isPrintLogCat();

}
