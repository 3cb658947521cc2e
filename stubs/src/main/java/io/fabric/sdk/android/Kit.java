/*
 * Stand-in for io.fabric.sdk.android.Kit of Fabric (not served): a part that Fabric.with starts
 * with the application's context.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected abstract void onInitialize(Context context, boolean debuggable);
}
