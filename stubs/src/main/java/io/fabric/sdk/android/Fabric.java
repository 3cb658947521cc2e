/*
 * Stand-in for io.fabric.sdk.android.Fabric (not served): Fabric.with starts the kits of the
 * built instance once per process; a later call keeps the first instance.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric sInstance;

    private final Context mContext;
    private final Kit[] mKits;
    private final boolean mDebuggable;

    private Fabric(Context context, Kit[] kits, boolean debuggable) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mKits = kits;
        mDebuggable = debuggable;
    }

    public static synchronized Fabric with(Fabric fabric) {
        if (sInstance == null) {
            sInstance = fabric;
            for (Kit kit : fabric.mKits) {
                // Each kit starts here on the caller's thread before with returns, whereas Fabric
                // runs kit initialization as background tasks on its executor.
                kit.onInitialize(fabric.mContext, fabric.mDebuggable);
            }
        }
        return sInstance;
    }

    public static class Builder {
        private final Context mContext;
        private Kit[] mKits = new Kit[0];
        private boolean mDebuggable;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder kits(Kit... kits) {
            mKits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            mDebuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(mContext, mKits, mDebuggable);
        }
    }
}
