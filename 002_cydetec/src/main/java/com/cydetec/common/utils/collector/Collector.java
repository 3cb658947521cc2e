package com.cydetec.common.utils.collector;

import android.support.annotation.NonNull;

/**
 * Device and app information collectors. Each handler answers for one identity.
 */
public final class Collector {

    static final String TAG = "Collector";

    private Collector() {
        throw new AssertionError("No instance");
    }

    interface CollectorHandler {

        boolean canHandle(String identity);

        /**
         * The report as key=value entries separated by CollectorHelper.SEPARATOR.
         */
        @NonNull
        String collect();

        String ID();

        /**
         * Whether the report may be kept and given again instead of collected anew.
         */
        boolean shouldCache();
    }
}
