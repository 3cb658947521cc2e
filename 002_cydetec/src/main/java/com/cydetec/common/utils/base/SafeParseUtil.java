/*
 * Parses decimal ints without throwing, falling back to a default.
 */
package com.cydetec.common.utils.base;

/**
 * Number parsing that never throws.
 */
public final class SafeParseUtil {

    private SafeParseUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * 0 for null, blank or malformed input.
     */
    public static int parseInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // The string is trimmed first, so " 42 " gives 42. Inputs such as "4.2", "" or a value
            // beyond the int range throw NumberFormatException and give defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
