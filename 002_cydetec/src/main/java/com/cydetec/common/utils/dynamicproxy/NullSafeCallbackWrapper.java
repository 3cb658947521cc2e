/*
 * Serves as the invocation handler behind each NullSafeCallback proxy, holding the current target
 * in an AtomicReference that setCallback swaps atomically. Each call reads the target once and
 * forwards to it. When no target is set, it returns the zero value of a primitive return type, or
 * null otherwise.
 */
package com.cydetec.common.utils.dynamicproxy;

import android.support.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 将调用转发给当前回调；回调为 null 时返回返回类型的默认值
 */
class NullSafeCallbackWrapper<T> implements InvocationHandler, ProxyInstanceManagerInterface<T> {

    private final AtomicReference<T> mCallback;

    NullSafeCallbackWrapper(@Nullable T realCallback) {
        mCallback = new AtomicReference<>(realCallback);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Read once per call, so a concurrent setCallback affects the next call and not one
        // already in progress. Calls to equals, hashCode and toString on the proxy also land here;
        // with no target they return false, 0 and null.
        T callback = mCallback.get();
        if (callback == null) {
            return getDefaultValue(method);
        }
        try {
            return method.invoke(callback, args);
        } catch (InvocationTargetException e) {
            // Unwraps so callers see the exception the target threw, not the reflection wrapper.
            throw e.getCause();
        }
    }

    @Override
    public T setCallback(@Nullable T newCallback) {
        return mCallback.getAndSet(newCallback);
    }

    @Nullable
    @Override
    public T getCallback() {
        return mCallback.get();
    }

    // --------------------------------------------------------------------
    // private method

    @Nullable
    private static Object getDefaultValue(Method method) {
        Class<?> returnType = method.getReturnType();
        // A primitive return needs a non-null value, because the proxy unboxes the result and null
        // would throw there.
        return returnType.isPrimitive() ? getPrimitiveTypeDefaultValue(returnType) : null;
    }

    /**
     * Each value is boxed as the exact wrapper of its type, such as (short) 0 as a Short. The
     * proxy casts the result to the declared wrapper, so an Integer would not pass for a short.
     */
    private static Object getPrimitiveTypeDefaultValue(Class<?> primitiveType) {
        Object value;
        if (primitiveType == boolean.class) {
            value = false;
        } else if (primitiveType == byte.class) {
            value = (byte) 0;
        } else if (primitiveType == char.class) {
            value = (char) 0;
        } else if (primitiveType == short.class) {
            value = (short) 0;
        } else if (primitiveType == int.class) {
            value = 0;
        } else if (primitiveType == long.class) {
            value = 0L;
        } else if (primitiveType == float.class) {
            value = 0.0f;
        } else if (primitiveType == double.class) {
            value = 0.0d;
        } else if (primitiveType == void.class) {
            // The result of a void method is discarded, so null is accepted here.
            value = null;
        } else {
            throw new AssertionError("unknown primitive type: " + primitiveType);
        }
        return value;
    }
}
