package com.cydetec.home.library.core.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;

import java.lang.reflect.Method;

/**
 * description: 反射实例化类, 调用类中的方法
 */
public class ReflectionUtils {

    private static final String TAG = "ReflectionUtils";

    /**
     * Query object object.
     *
     * @param clzName the clz name
     * @return the object
     */
    public static Object queryObject(@NonNull String clzName) {
        // Object.class as the target accepts any class that has an accessible no-arg constructor.
        return queryObject(clzName, Object.class);
    }

    /**
     * Query object t.
     *
     * @param <T>       the type parameter
     * @param clzName   the clz name
     * @param clazzType the clazz type
     * @return the t
     */
    public static <T> T queryObject(@NonNull String clzName, Class<T> clazzType) {
        // Loads through the loader that loaded this class.
        ClassLoader classLoader = ReflectionUtils.class.getClassLoader();
        return queryObject(classLoader, clzName, clazzType);
    }

    /**
     * Query object t.
     *
     * @param <T>         the type parameter
     * @param classLoader the class loader
     * @param clzName     the clz name
     * @param clazzType   the clazz type
     * @return the t
     */
    public static <T> T queryObject(ClassLoader classLoader, @NonNull String clzName, Class<T> clazzType) {
        T obj = null;
        // An empty name or a null type is logged and gives null.
        if (TextUtils.isEmpty(clzName) || clazzType == null) {
            Logg.d(TAG, "clzName or clazzType can not be null");
        } else {
            try {
                // Initializes the class, which runs its static initializers, before creating the
                // instance. The cast is unchecked, so a type mismatch only shows up at the caller.
                Class<?> classType = Class.forName(clzName, true, classLoader);
                obj = (T) classType.newInstance();
            } catch (Exception e) {
                Logg.d(TAG, "query object failed", e);
            }
        }
        return obj;
    }

    /**
     * Invoke static method object.
     *
     * @param clzName          the clz name
     * @param methodName       the method name
     * @return the object
     */
    public static Object invokeStaticMethod(@NonNull String clzName, @NonNull String methodName) {
        // A null parameter-type array makes getMethod look for a public method with no parameters.
        return invokeStaticMethod(clzName, methodName, null);
    }

    /**
     * Invoke static method object.
     *
     * @param clzName           the clz name
     * @param methodName        the method name
     * @param methodParamTypes  the method param types
     * @param methodParamValues the method param values
     * @return the object
     */
    public static Object invokeStaticMethod(@NonNull String clzName, @NonNull String methodName, Class<?>[] methodParamTypes,
                                            Object... methodParamValues) {
        ClassLoader classLoader = ReflectionUtils.class.getClassLoader();
        return invokeStaticMethod(classLoader, clzName, methodName, methodParamTypes, methodParamValues);
    }

    /**
     * Invoke static method object.
     *
     * @param classLoader       the class loader
     * @param clzName           the clz name
     * @param methodName        the method name
     * @param methodParamTypes  the method param types
     * @param methodParamValues the method param values
     * @return the object
     */
    public static Object invokeStaticMethod(ClassLoader classLoader,
                                            @NonNull String clzName,
                                            @NonNull String methodName,
                                            Class<?>[] methodParamTypes,
                                            Object... methodParamValues) {
        Object obj = null;
        if (TextUtils.isEmpty(clzName) || TextUtils.isEmpty(methodName)) {
            Logg.d(TAG, "clzName or methodName can not be null");
        } else {
            try {
                // Loads without initializing. Invoking a static method initializes the class
                // later.
                Class clz = Class.forName(clzName, false, classLoader);
                if (clz == null) {
                    return obj;
                }
                // getMethod finds only public methods, including inherited ones.
                Method med = clz.getMethod(methodName, methodParamTypes);
                if (med == null) {
                    return obj;
                }
                med.setAccessible(true);
                // The null receiver suits static methods only. Exceptions from the target are
                // logged and give null, and a void method also returns null.
                obj = med.invoke(null, methodParamValues);
            } catch (Exception e) {
                Logg.d(TAG, "invoke static method failed", e);
            }
        }
        return obj;
    }


}
