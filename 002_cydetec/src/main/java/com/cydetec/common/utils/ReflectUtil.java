package com.cydetec.common.utils;

import java.lang.reflect.Field;

/**
 * Access to fields that their classes do not publish.
 */
public final class ReflectUtil {

    private ReflectUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * The value of the field declared by clazz in the object (null for a static field), or null
     * when the field is missing or cannot be read.
     */
    public static Object getField(Class<?> clazz, Object object, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
