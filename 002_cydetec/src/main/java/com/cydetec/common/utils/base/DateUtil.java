package com.cydetec.common.utils.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formatting and parsing.
 */
public final class DateUtil {

    private static final String TAG = "DateUtil";

    /**
     * SimpleDateFormat is not thread-safe: each thread keeps its own instance per pattern.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> sFormats =
            new ThreadLocal<Map<String, SimpleDateFormat>>() {
                @Override
                protected Map<String, SimpleDateFormat> initialValue() {
                    return new HashMap<>();
                }
            };

    private DateUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * A SimpleDateFormat of the pattern that only the calling thread uses.
     */
    public static SimpleDateFormat getSafeSimpleDateFormat(String pattern) {
        Map<String, SimpleDateFormat> formats = sFormats.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format;
    }

    /**
     * The milliseconds since the epoch of the date string, or 0 when it does not match the format.
     */
    public static long getDateMillisecond(String date, SimpleDateFormat format) {
        if (date == null) {
            return 0;
        }
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            android.util.Log.e(TAG, "can not parse " + date + " as " + format.toPattern(), e);
            return 0;
        }
    }

    public static String getDateString(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDate_yyyy_MM_dd_HH_mm_ss() {
        return getDateString(System.currentTimeMillis(), getSafeSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }
}
