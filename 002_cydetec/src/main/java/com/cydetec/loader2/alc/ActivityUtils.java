/*
 * Registers a lifecycle listener on an Application without compiling against the platform callback
 * interface. It builds a dynamic proxy for Application.ActivityLifecycleCallbacks and calls
 * registerActivityLifecycleCallbacks through reflection. The proxy's handler matches each call by
 * method name and checks the argument shapes. It then forwards the call to the matching method of
 * the loader2 ActivityLifecycleCallbacks it was given. If the classes or the method cannot be
 * found, or the reflective call fails, the stack trace is printed and install returns without
 * registering anything.
 */
package com.cydetec.loader2.alc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cydetec.env.LogEnv;
import com.cydetec.env.LogUtils;
import com.cydetec.loader2.ActivityLifecycleCallbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ActivityUtils {
    
    /**
     * The handler keeps a reference to alCallbacks for as long as the Application keeps the proxy.
     * After a successful return, each lifecycle call the framework makes on the proxy reaches
     * alCallbacks.
     */
    public static final void install(Application app, final ActivityLifecycleCallbacks alCallbacks) {
        InvocationHandler ih = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Calls are matched by method name as a string. Any name not listed here falls
                // through to the null return at the end, without reaching alCallbacks.
                if ("onActivityCreated".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    // The Bundle may be null, for example on a first creation with no saved state,
                    // so null is accepted alongside a real Bundle. Arguments of any other shape
                    // are skipped silently instead of failing with a ClassCastException on the
                    // casts below.
                    if (args.length == 2 && args[0] instanceof Activity && (args[1] == null || args[1] instanceof Bundle)) {
                        Activity a = (Activity) args[0];
                        Bundle bundle = (Bundle) args[1];
                        alCallbacks.onActivityCreated(a, bundle);
                    }
                } else if ("onActivityStarted".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    // Single-argument callbacks need exactly one Activity argument. Anything else
                    // is ignored.
                    if (args.length == 1 && args[0] instanceof Activity) {
                        Activity a = (Activity) args[0];
                        alCallbacks.onActivityStarted(a);
                    }
                } else if ("onActivityResumed".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    if (args.length == 1 && args[0] instanceof Activity) {
                        Activity a = (Activity) args[0];
                        alCallbacks.onActivityResumed(a);
                    }
                } else if ("onActivityPaused".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    if (args.length == 1 && args[0] instanceof Activity) {
                        Activity a = (Activity) args[0];
                        alCallbacks.onActivityPaused(a);
                    }
                } else if ("onActivityStopped".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    if (args.length == 1 && args[0] instanceof Activity) {
                        Activity a = (Activity) args[0];
                        alCallbacks.onActivityStopped(a);
                    }
                } else if ("onActivitySaveInstanceState".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    // This uses the same two-argument check as onActivityCreated. The out-state
                    // Bundle is allowed to be null.
                    if (args.length == 2 && args[0] instanceof Activity && (args[1] == null || args[1] instanceof Bundle)) {
                        Activity a = (Activity) args[0];
                        Bundle bundle = (Bundle) args[1];
                        alCallbacks.onActivitySaveInstanceState(a, bundle);
                    }
                } else if ("onActivityDestroyed".equals(method.getName())) {
                    if (LogEnv.MAIN_LOGD_ENABLED) {
                        LogUtils.logDebug("lt0000",
                                method.getName() + " args.length=" + args.length);
                    }
                    if (args.length == 1 && args[0] instanceof Activity) {
                        Activity a = (Activity) args[0];
                        alCallbacks.onActivityDestroyed(a);
                    }
                }
                // Every forwarded interface method returns void, so null serves as the result for
                // each handled call.
                return null;
            }
        };
        Class<?> c = null;
        Class<?> cb = null;
        try {
            // The platform classes are looked up by name at run time. Both are needed: c supplies
            // the register method and cb is the interface the proxy implements.
            c = Class.forName("android.app.Application");
            cb = Class.forName("android.app.Application$ActivityLifecycleCallbacks");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        if (LogEnv.MAIN_LOGD_ENABLED) {
            LogUtils.logDebug("lt0000", "install activity lifecycle callbacks: class=" + cb);
        }
        Method m = null;
        try {
            // getDeclaredMethod finds only methods declared on Application itself, with a
            // parameter type exactly equal to cb.
            m = c.getDeclaredMethod("registerActivityLifecycleCallbacks", cb);
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return;
        }
        if (LogEnv.MAIN_LOGD_ENABLED) {
            LogUtils.logDebug("lt0000", "install activity lifecycle callbacks: m=" + m);
        }
        // The proxy implements only cb and is defined in the class loader of ActivityController.
        // It routes every call through ih.
        Object o = Proxy.newProxyInstance(ActivityController.class.getClassLoader(), new Class[] {
            cb
        }, ih);
        if (LogEnv.MAIN_LOGD_ENABLED) {
            LogUtils.logDebug("lt0000", "install activity lifecycle callbacks: cb=" + o);
        }
        try {
            // Invoking the method with app as the receiver performs the registration. An
            // InvocationTargetException wraps an exception thrown by the registration method
            // itself.
            m.invoke(app, o);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        if (LogEnv.MAIN_LOGD_ENABLED) {
            LogUtils.logDebug("lt0000", "install activity lifecycle callbacks: ok");
        }
    }
}
