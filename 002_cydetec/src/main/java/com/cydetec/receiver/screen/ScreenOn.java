/*
 * Twin of the screen-off dispatcher, for screen-on. It holds listeners by weak reference in one
 * locked static list, prunes collected ones on every call, and sends each surviving listener the
 * Intent from notify. A listener stays registered only while something else holds it strongly.
 */
package com.cydetec.receiver.screen;

import android.content.Intent;

import com.cydetec.common.api.ScreenAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统亮屏广播分发模块
 */
public final class ScreenOn {

    /**
     * Also serves as the monitor for every method, so registration and dispatch never overlap
     * across threads.
     */
    private static final List<WeakReference<ScreenAPI.IScreenOnListener>> LISTENERS = new ArrayList<>();

    /**
     * An instance already present (compared with ==) is not added again. A null listener is added
     * but pruned on the next call, since its reference reads null.
     */
    public static final void register(final ScreenAPI.IScreenOnListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOnListener> weakref : LISTENERS) {
                final ScreenAPI.IScreenOnListener tmp = weakref.get();
                if (tmp == listener) {
                    return;
                }
            }
            LISTENERS.add(new WeakReference<>(listener));
        }
    }

    /**
     * Stops after the first identity match found from the end, which is the only one because
     * register keeps entries unique.
     */
    public static final void unregister(final ScreenAPI.IScreenOnListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            final int size = LISTENERS.size();
            for (int i = size - 1; i >= 0; i--) {
                final WeakReference<ScreenAPI.IScreenOnListener> weakref = LISTENERS.get(i);
                final ScreenAPI.IScreenOnListener tmp = weakref.get();
                if (tmp == listener) {
                    LISTENERS.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The listener runs under the lock, so a slow handleScreenOn delays any other thread trying to
     * register or unregister.
     */
    static final void notify(final Intent intent) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOnListener> weakRef : LISTENERS) {
                final ScreenAPI.IScreenOnListener tmp = weakRef.get();
                // Guards against a listener collected after updateLocked ran.
                if (tmp != null) {
                    tmp.handleScreenOn(intent);
                }
            }

        }
    }

    /**
     * Removes cleared references back to front so that removal never shifts an index the loop has
     * yet to visit.
     */
    private static final void updateLocked() {
        final int size = LISTENERS.size();
        for (int i = size - 1; i >= 0; i--) {
            final WeakReference<ScreenAPI.IScreenOnListener> weakRef = LISTENERS.get(i);
            final ScreenAPI.IScreenOnListener tmp = weakRef.get();
            if (tmp == null) {
                LISTENERS.remove(i);
            }
        }
    }
}
