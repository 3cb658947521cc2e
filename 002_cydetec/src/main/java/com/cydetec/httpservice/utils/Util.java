/*
 * Holds one static null check that returns its argument, so a caller can check and assign in one
 * expression.
 */
package com.cydetec.httpservice.utils;

/**
 * Argument checks of the HTTP layer.
 */
public final class Util {

    private Util() {
        throw new IllegalStateException("No instance");
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
