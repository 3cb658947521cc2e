package com.cydetec.common.utils.base;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Null-safe string helpers.
 */
public final class StringUtil {

    private StringUtil() {
        throw new AssertionError("No instance");
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * True for null, "" and strings of white space only.
     */
    public static boolean isBlanks(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null becomes "", anything else loses its leading and trailing white space.
     */
    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Replaces every target in the trimmed string and trims the result again.
     */
    public static String replaceAndTrim(String str, String target, String replacement) {
        return trim(trim(str).replace(target, replacement));
    }

    /**
     * True only for a non-empty string of decimal digits.
     */
    public static boolean isNumericOnly(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Fills the format (an HTML string, such as a string resource with markup) with the args and
     * parses the result as HTML.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getFromHtmlString(String format, Object... args) {
        return Html.fromHtml(format(format, args));
    }
}
