/*
 * Defines the five log levels, v, d, i, w and e, each with and without a Throwable; XLogImpl
 * implements it and Logg forwards to it.
 */
package com.cydetec.common.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface LogInterface {

    /**
     * The tag must be non-null; the message may be null.
     */
    void d(@NonNull String tag, @Nullable String msg);

    void d(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable);

    void i(@NonNull String tag, @Nullable String msg);

    void i(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable);

    void v(@NonNull String tag, @Nullable String msg);

    void v(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable);

    void w(@NonNull String tag, @Nullable String msg);

    void w(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable);

    void e(@NonNull String tag, @Nullable String msg);

    void e(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable);

}
