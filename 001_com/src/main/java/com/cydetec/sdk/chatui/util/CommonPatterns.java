package com.cydetec.sdk.chatui.util;

import java.util.regex.Pattern;

/**
 * Patterns of the parts of a text message that become links.
 */
public class CommonPatterns {
    /**
     * 手机号（11 位，1 开头）或带区号的固话，前后不能紧挨数字
     */
    public static final Pattern CHINESE_PHONE_NUMBER =
            Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    /**
     * A web address that starts with http://, https:// or www.
     */
    public static final Pattern AUTOLINK_WEB_URL =
            Pattern.compile("(https?://|www\\.)[\\w-]+(\\.[\\w-]+)*(:\\d+)?([/?#][\\w\\-./?%&=#+~:@!$,;*()]*)?",
                    Pattern.CASE_INSENSITIVE);
}
