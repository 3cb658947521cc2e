package com.cydetec.sdk.im.util;

import com.cydetec.common.utils.base.DateUtil;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Local time of a millisecond timestamp for log lines, e.g. "2018-03-07 09:10:05.123".
     */
    public static String formatTimeForLog(long timeMillis) {
        return DateUtil.getDateString(timeMillis, DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));
    }
}
