/*
 * Finds the host's ServiceManager class through a given class loader and caches four of its
 * methods by reflection in ProxySvcManagerVar. Every init path goes through LOCK, and the first
 * call settles the outcome: mInitialized is set before the attempt is made. Later calls only
 * return mHostInitialized, which is true only if every reflective lookup succeeded.
 */
package com.cydetec.i;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.cydetec.i.eventbus.PluginEventBus;

/**
 * 插件框架初始化
 */
public class PluginFramework {
    private final static String TAG = "PluginFramework";
    static boolean mInitialized = false;
    static final Object LOCK = new Object();
    public static boolean mHostInitialized = false;


    public static final boolean init(ClassLoader cl) {
        synchronized (LOCK) {
            return initLocked(cl);
        }
    }

    /**
     * A plug-in's init (its Plugin binder calls it): names the plug-in's event bus service after
     * the plug-in, then finds the host's ServiceManager through cl like the host init.
     */
    public static final boolean init(String pluginName, ClassLoader cl) {
        PluginEventBus.setPluginName(pluginName);
        return init(cl);
    }

    public static final boolean isHostInitialized(){
        return mHostInitialized;
    }

    // 宿主 Init
    private static final boolean initLocked(ClassLoader cl) {
        // A failed first attempt is not retried, because mInitialized is already true and later
        // calls just return the false mHostInitialized.
        if(mInitialized) {
            return mHostInitialized;
        }else {
            mInitialized = true;
        }
        try {
            // init hostcl
            Class<?> svcManager = cl.loadClass("com.cydetec.svcmanager.ServiceManager");
            init4Locked(svcManager);
            mHostInitialized = true;
        } catch (Throwable t) {
            Log.e(TAG,t.getMessage(),t);
        }
        return mHostInitialized;
    }

    /**
     * All four methods must exist with exactly these parameter types. A missing one throws
     * NoSuchMethodException, which initLocked logs, so the host stays uninitialized even though
     * some fields of ProxySvcManagerVar may already be set.
     */
    private static final void init4Locked(Class<?> svcmgr) throws NoSuchMethodException {
        ProxySvcManagerVar.getService = svcmgr.getDeclaredMethod("getService",
                Context.class, String.class);
        ProxySvcManagerVar.addService = svcmgr.getDeclaredMethod("addService",
                Context.class, String.class,IBinder.class);
        ProxySvcManagerVar.removeService = svcmgr.getDeclaredMethod("removeService",
                Context.class, String.class,IBinder.class);
        ProxySvcManagerVar.getPluginService = svcmgr.getDeclaredMethod("getPluginService",
                Context.class, String.class, String.class);
    }
}
