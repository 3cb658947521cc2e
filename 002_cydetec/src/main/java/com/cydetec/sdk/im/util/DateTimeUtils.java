package com.cydetec.sdk.im.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Local time of a millisecond timestamp for log lines, e.g. "2018-03-07 09:10:05.123".
     */
    public static String formatTimeForLog(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }
}
