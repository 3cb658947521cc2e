package com.cydetec.svcmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.BundleCompat;

import com.cydetec.env.LogUtils;
import com.cydetec.i.Factory;
import com.cydetec.main.MainProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services by name. Each process keeps the services added in it; a process other than the
 * persistent (core) one also reaches the core's services, through MainProvider, which runs there.
 */
public class ServiceManager {

    private static final String TAG = "ServiceManager";

    private static final Map<String, IBinder> SERVICES = new ConcurrentHashMap<>();

    private static boolean sDebug;

    private static boolean sIsPersistentProcess;

    public static void setServiceManagerEnv(boolean debug, boolean isPersistentProcess) {
        sDebug = debug;
        sIsPersistentProcess = isPersistentProcess;
    }

    /**
     * The service of that name added in this process, else the core process's; null when neither
     * has it.
     */
    public static IBinder getService(Context context, String name) {
        IBinder service = SERVICES.get(name);
        if (service == null && !sIsPersistentProcess) {
            service = getCoreService(context, name);
        }
        if (sDebug) {
            LogUtils.logDebug(TAG, "getService " + name + ": " + service);
        }
        return service;
    }

    /**
     * Adds the service to this process's services, replacing one of the same name.
     */
    public static void addService(Context context, String name, IBinder service) {
        SERVICES.put(name, service);
        if (sDebug) {
            LogUtils.logDebug(TAG, "addService " + name + ": " + service);
        }
    }

    /**
     * Removes the service of that name if it is this one.
     */
    public static void removeService(Context context, String name, IBinder service) {
        SERVICES.remove(name, service);
    }

    /**
     * The service of that name that the plug-in offers.
     */
    public static IBinder getPluginService(Context context, String pluginName, String name) {
        return Factory.query(pluginName, name);
    }

    /**
     * The service of this process only, what MainProvider answers in the core process.
     */
    public static IBinder getLocalService(String name) {
        return SERVICES.get(name);
    }

    private static IBinder getCoreService(Context context, String name) {
        try {
            Bundle result = context.getContentResolver().call(MainProvider.URI, MainProvider.METHOD_GET_SERVICE, name, null);
            return result != null ? BundleCompat.getBinder(result, MainProvider.KEY_BINDER) : null;
        } catch (IllegalArgumentException e) {
            // the app declares no MainProvider
            LogUtils.logError(TAG, "core process unreachable for " + name, e);
            return null;
        }
    }
}
