package com.cydetec.sdk.chatui.util;

import com.cydetec.common.utils.base.DateUtil;

import java.util.Calendar;

/**
 * 聊天时间显示：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
 */
public class ChatDateUtil {
    public static String formatChatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String hourMinute = DateUtil.getDateString(timeMillis, DateUtil.getSafeSimpleDateFormat("HH:mm"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hourMinute;
        }
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return DateUtil.getDateString(timeMillis, DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm"));
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hourMinute;
        }
        return DateUtil.getDateString(timeMillis, DateUtil.getSafeSimpleDateFormat("MM-dd HH:mm"));
    }
}
