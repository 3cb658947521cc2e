/*
 * Wraps a callback interface in a java.lang.reflect.Proxy whose NullSafeCallbackWrapper handler
 * forwards each call to a replaceable target. A caller can therefore hold the proxy while the real
 * callback is attached, swapped or cleared. wrap builds the proxy, update swaps the target and
 * returns the previous one, and getCallback reads the current target. update and getCallback work
 * only on proxies produced here, because they cast the proxy's invocation handler. In debug builds
 * wrap first checks that the class is an interface and that no two methods in its interface
 * hierarchy share a name and parameter types but differ in return type, throwing
 * IllegalArgumentException if they do.
 */
package com.cydetec.common.utils.dynamicproxy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.utils.CommonSdk;
import com.cydetec.common.utils.java.Objects;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Android使用动态代理实现的 null safe 回调
 * <p>
 * 回调为 null 时，调用代理方法返回返回类型的默认值
 */
@SuppressWarnings("ForLoopReplaceableByForEach")
public class NullSafeCallback {

    /**
     * Wrap the reference by proxy, then the callback can be
     * released easily.
     *
     * @param interfaceClass interface class of the client
     * @param callback       the real callback reference
     * @return the callback proxy that wrap the real callback
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <Callback> Callback wrap(@NonNull Class<Callback> interfaceClass,
                                           @Nullable Callback callback) {
        // Uses the interface's own class loader, which can always resolve the interface.
        return wrap(interfaceClass.getClassLoader(), interfaceClass, callback);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <Callback> Callback wrap(@NonNull Class<Callback> interfaceClass) {
        // Creates a proxy with no target, so every call returns the return type's default until
        // update supplies a callback.
        return wrap(interfaceClass, null);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <Callback> Callback wrap(@NonNull ClassLoader loader,
                                           @NonNull Class<Callback> interfaceClass,
                                           @Nullable Callback callback) {
        Objects.requireNonNull(interfaceClass);

        // These checks run only in debug builds. In release a non-interface class still fails,
        // because Proxy.newProxyInstance rejects it, but the return-type check is skipped.
        if (CommonSdk.getDependency().isDebug()) {
            if (!interfaceClass.isInterface()) {
                throw new IllegalArgumentException(interfaceClass + " is not an interface");
            }
            checkAndroidDynamicProxyBugAndThrow(interfaceClass);
        }

        return (Callback) Proxy.newProxyInstance(loader, new Class[]{interfaceClass},
                new NullSafeCallbackWrapper<Callback>(callback));
    }

    @SuppressWarnings("unchecked")
    public static <Callback> Callback update(@NonNull Callback proxy,
                                             @Nullable Callback newCallback) {
        // Returns the callback that was replaced, or null if there was none.
        return getCallbackProxy(proxy).setCallback(newCallback);
    }

    @SuppressWarnings("unchecked")
    public static <Callback> Callback getCallback(@NonNull Callback proxy) {
        return getCallbackProxy(proxy).getCallback();
    }

    private static <Callback> NullSafeCallbackWrapper<Callback> getCallbackProxy(@NonNull Callback proxy) {
        // Proxy.getInvocationHandler throws IllegalArgumentException for an object that is not a
        // proxy, and the cast fails for a proxy built with a different handler.
        return (NullSafeCallbackWrapper<Callback>) Proxy.getInvocationHandler(proxy);
    }

    /**
     * 检查接口及其父接口中是否有参数相同但返回类型不同的覆盖方法，有则抛出异常
     *
     * @param clazz 动态代理接口回调的类
     * @see <a href="https://code.google.com/p/android/issues/detail?id=58753">https://code.google.com/p/android/issues/detail?id=58753</a>
     */
    private static void checkAndroidDynamicProxyBugAndThrow(Class<?> clazz) {
        // One map keyed by method name is shared across every interface visited, so a clash
        // between a sub-interface and any of its ancestors is caught.
        Map<String, List<Method>> methodMap = new HashMap<>();
        List<Class<?>> interfaceList = new LinkedList<>();
        // The class itself goes first, so its methods are recorded before those of its
        // super-interfaces.
        interfaceList.add(clazz);
        collectAllInterfaces(interfaceList, clazz);
        for (Class<?> declaredClass : interfaceList) {
            checkMethodNotOverridden(declaredClass, methodMap);
        }
    }

    /**
     * 收集 clazz 的父接口
     */
    private static void collectAllInterfaces(List<Class<?>> interfaceList, Class<?> clazz) {
        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class<?> anInterface : interfaces) {
            // Skipping interfaces already listed keeps diamond hierarchies from being visited
            // twice. For C extends A, B, where A and B both extend D, D is added once.
            if (!interfaceList.contains(anInterface)) {
                interfaceList.add(anInterface);
                collectAllInterfaces(interfaceList, anInterface);
            }
        }
    }

    /**
     * 检测动态代理中会出现的覆盖bug
     */
    private static void checkMethodNotOverridden(Class<?> declaredClass,
                                                 Map<String, List<Method>> methodMap) {
        // Skips any class that is not an interface.
        if (!declaredClass.isInterface()) {
            return;
        }

        final Method[] declaredMethods = declaredClass.getDeclaredMethods();
        final int size = declaredMethods.length;
        for (int i = 0; i < size; i++) {
            final Method declaredMethod = declaredMethods[i];
            final String declaredMethodName = declaredMethod.getName();
            final List<Method> existingMethodList = methodMap.get(declaredMethodName);
            if (existingMethodList == null) {
                putToMethodMap(methodMap, declaredMethod);
                continue;
            }

            Method overridingMethod = null;
            final Class<?>[] declaredMethodParameterTypes = declaredMethod.getParameterTypes();
            for (Method method : existingMethodList) {
                // Only an exact match of the parameter type arrays counts as the same signature;
                // overloads fall through and are recorded separately.
                if (Arrays.equals(declaredMethodParameterTypes, method.getParameterTypes())) {
                    overridingMethod = method;
                    break;
                }
            }

            if (overridingMethod == null) {
                // 未找到参数类型相同的同名方法
                putToMethodMap(methodMap, declaredMethod);
                continue;
            }

            // Example: for interface B extends A, where A declares Object get() and B declares
            // String get(), B's get is recorded first. A's get then matches it by name and
            // parameters but not by return type, so this throws.
            if (!declaredMethod.getReturnType().equals(overridingMethod.getReturnType())) {
                // 覆盖方法的返回类型不同
                String exceptionMsg = String.format(Locale.ROOT,
                        "method '%s' override '%s' but with different return type, " +
                                "will cause bug in lower Android version, " +
                                "don't use NullSafeCallback in this case. " +
                                "see https://code.google.com/p/android/issues/detail?id=58753 for detail about the bug",
                        overridingMethod, declaredMethod);
                throw new IllegalArgumentException(exceptionMsg);
            }

            // The same signature with the same return type is allowed. The method is still added,
            // so later interfaces are compared against it too.
            putToMethodMap(methodMap, declaredMethod);
        }
    }

    /**
     * Appends to the list for this method name, creating the list on first use.
     */
    private static void putToMethodMap(Map<String, List<Method>> methodMap, Method method) {
        String methodName = method.getName();
        List<Method> methodList = methodMap.get(methodName);
        if (methodList == null) {
            methodList = new LinkedList<>();
            methodMap.put(methodName, methodList);
        }
        methodList.add(method);
    }

    private NullSafeCallback() {
        // Thrown so that even reflective instantiation fails; the class offers only static
        // methods.
        throw new AssertionError("No instance");
    }
}
