/*
 * Static registry mapping interface names to implementing objects. addFunction stores an object
 * under the name of each interface its class declares directly. getFunction looks up by the
 * requested interface's name.
 */
package com.cydetec.router.function;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用类功能注册总线
 */
public class FunctionBus {

    private static final String TAG = "FunctionBus";

    public static Map<String, Object> sFunctionClassMap;

    static {
        sFunctionClassMap = new HashMap<>();
    }

    private FunctionBus() {
        throw new AssertionError("no instance");
    }

    public static void addFunction(final Object object) {
        Log.d(TAG, "addFunction >>> object:" + object);
        // getInterfaces covers only interfaces declared on the runtime class itself, not on its
        // superclasses. A later object with the same interface replaces the earlier one.
        final Class[] clazzArray = object.getClass().getInterfaces();
        for (final Class clazz : clazzArray) {
            sFunctionClassMap.put(clazz.getName(), object);
        }
    }

    public static <T> T getFunction(final Class<T> clazz) {
        // Unchecked cast; an unregistered interface yields null.
        T object = (T) sFunctionClassMap.get(clazz.getName());
        Log.d(TAG, "getFunction >>> object:" + object);
        return object;
    }
}
