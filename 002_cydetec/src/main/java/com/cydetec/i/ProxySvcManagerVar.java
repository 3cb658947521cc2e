package com.cydetec.i;

import java.lang.reflect.Method;

/**
 * The host's com.cydetec.svcmanager.ServiceManager methods, found by PluginFramework.init through
 * the class loader it is given. All four are static; each is null until that init has found it.
 */
public class ProxySvcManagerVar {

    /**
     * getService(Context, String)
     */
    public static Method getService;

    /**
     * addService(Context, String, IBinder)
     */
    public static Method addService;

    /**
     * removeService(Context, String, IBinder)
     */
    public static Method removeService;

    /**
     * getPluginService(Context, String, String)
     */
    public static Method getPluginService;
}
