/*
 * Supplies null-tolerant equality, hashing and null checks for code that cannot use the platform's
 * own versions.
 */
package com.cydetec.common.utils.java;

import java.util.Arrays;

/**
 * java.util.Objects for Android versions below API 19.
 */
public final class Objects {

    private Objects() {
        throw new AssertionError("No instance");
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal. A null a with a non-null b gives false without calling equals.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // The values go to Arrays.hashCode, so hash() with no arguments is 1, and swapping two
        // values usually changes the result.
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
