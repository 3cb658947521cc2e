/*
 * Stand-in for Tencent Mars' BaseEvent (com.tencent.mars, not served): there is no native network
 * layer to tell about foreground or network changes, so these calls do nothing.
 */
package com.tencent.mars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseEvent {

    private BaseEvent() {
    }

    public static void onForeground(boolean foreground) {
    }

    /**
     * Registered for connectivity broadcasts while Mars runs; the stand-in has no link to reset.
     */
    public static class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
