/*
 * Static facade over screen on/off events: listeners are registered with ScreenOn and ScreenOff,
 * and the current state is read from sIsScreenOn.
 */
package com.cydetec.common.api;

import android.content.Intent;

import com.cydetec.receiver.screen.ScreenOff;
import com.cydetec.receiver.screen.ScreenOn;

public final class ScreenAPI {

    public static final boolean isScreenOn() {
        return sIsScreenOn;
    }

    public static final void registerScreenOn(IScreenOnListener listener) {
        ScreenOn.register(listener);
    }

    public static final void unregisterScreenOn(IScreenOnListener listener) {
        ScreenOn.unregister(listener);
    }

    public static final void registerScreenOff(IScreenOffListener listener) {
        ScreenOff.register(listener);
    }

    public static final void unregisterScreenOff(IScreenOffListener listener) {
        ScreenOff.unregister(listener);
    }

    /**
     * Public and mutable; it starts false and isScreenOn returns it, so it only reflects whatever
     * code assigns to it.
     */
    public static boolean sIsScreenOn = false;

    public interface IScreenOnListener {
        void handleScreenOn(Intent intent);
    }

    public interface IScreenOffListener {
        void handleScreenOff(Intent intent);
    }
}
