/*
 * Keeps a process-wide list of screen-off listeners held through weak references and passes a
 * screen-off Intent to each one still alive. Every entry point locks the list and prunes collected
 * entries via updateLocked before registering, removing or notifying. As a result, a listener that
 * is garbage collected drops out without being unregistered. notify is package-private, so only
 * code in this package can trigger a dispatch.
 */
package com.cydetec.receiver.screen;

import android.content.Intent;

import com.cydetec.common.api.ScreenAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统熄屏广播分发模块
 */
public final class ScreenOff {

    /**
     * Weak references mean the caller must keep its own strong reference, or the listener
     * disappears at the next prune. The list itself is also the lock.
     */
    private static final List<WeakReference<ScreenAPI.IScreenOffListener>> LISTENERS = new ArrayList<>();

    /**
     * Matching is by identity, so registering the same instance twice leaves one entry.
     */
    public static final void register(final ScreenAPI.IScreenOffListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOffListener> weakref : LISTENERS) {
                final ScreenAPI.IScreenOffListener tmp = weakref.get();
                if (tmp == listener) {
                    return;
                }
            }
            LISTENERS.add(new WeakReference<>(listener));
        }
    }

    /**
     * Since register prevents duplicates, at most one entry matches; an unknown listener is a
     * no-op.
     */
    public static final void unregister(final ScreenAPI.IScreenOffListener listener) {
        synchronized (LISTENERS) {
            updateLocked();
            final int size = LISTENERS.size();
            for (int i = size - 1; i >= 0; i--) {
                final WeakReference<ScreenAPI.IScreenOffListener> weakref = LISTENERS.get(i);
                final ScreenAPI.IScreenOffListener tmp = weakref.get();
                if (tmp == listener) {
                    LISTENERS.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Callbacks run while the lock is held. A callback that registers or unregisters on this class
     * from the same thread would modify the list mid-iteration.
     */
    static final void notify(final Intent intent) {
        synchronized (LISTENERS) {
            updateLocked();
            for (WeakReference<ScreenAPI.IScreenOffListener> weakRef : LISTENERS) {
                final ScreenAPI.IScreenOffListener tmp = weakRef.get();
                // A referent can still be collected between the prune and this get, so null is
                // checked again.
                if (tmp != null) {
                    tmp.handleScreenOff(intent);
                }
            }

        }
    }

    /**
     * Caller must hold the LISTENERS lock. Walking from the end keeps unvisited indices valid:
     * with three entries where 0 and 2 are dead, removing 2 then 0 leaves the live one intact.
     */
    private static final void updateLocked() {
        final int size = LISTENERS.size();
        for (int i = size - 1; i >= 0; i--) {
            final WeakReference<ScreenAPI.IScreenOffListener> weakRef = LISTENERS.get(i);
            final ScreenAPI.IScreenOffListener tmp = weakRef.get();
            if (tmp == null) {
                LISTENERS.remove(i);
            }
        }
    }
}
