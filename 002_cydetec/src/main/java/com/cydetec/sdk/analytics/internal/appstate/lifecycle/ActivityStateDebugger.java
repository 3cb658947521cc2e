/*
 * Builds one debug log line: from and to append frame descriptions to the same builder, and dump
 * writes the result through Logg. Reusing an instance keeps appending to the earlier text.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;

/**
 * {@link ActivityStateManager}的仅debug类
 */
class ActivityStateDebugger {
    private static final String TAG = "ActivityStateDebugger";

    private StringBuilder mBuilder;

    ActivityStateDebugger(String msg) {
        mBuilder = new StringBuilder(msg);
    }

    ActivityStateDebugger from(@NonNull ActivityStateStackFrame from) {
        mBuilder.append(": from ").append(from.toString());
        return this;
    }

    ActivityStateDebugger to(@NonNull ActivityStateStackFrame to) {
        mBuilder.append(" to ").append(to.toString());
        return this;
    }

    void dump() {
        Logg.d(TAG, mBuilder.toString());
    }
}
