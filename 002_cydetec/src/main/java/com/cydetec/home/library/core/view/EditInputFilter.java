/*
 * Restricts an EditText to non-negative decimal numbers with at most one point, a capped number of
 * fraction digits and a maximum value. Multi-character input, such as a paste, is checked as the
 * whole resulting text in isValidText. Single keystrokes go through separate checks for the
 * character, the value and the fraction length. In both paths, returning null accepts the edit,
 * and returning the replaced slice of dest leaves the old text as it was.
 */
package com.cydetec.home.library.core.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制EditText 小数点位数和大小
 */
public class EditInputFilter implements InputFilter {

    private static final String TAG = "EditInputFilter";
    private double mMaxValue;
    private Pattern mPattern;
    private int mPointLength;

    /**
     * 限制EditText 小数点位数和大小
     * @param maxValue 最大值
     * @param pointLength 最大小数点位数
     */
    public EditInputFilter(double maxValue, int pointLength) {
        mMaxValue = maxValue;
        mPointLength = pointLength;
        // Matches any run of digits, including the empty string, so it serves both for a single
        // keystroke and for a whole text with its point removed.
        mPattern = Pattern.compile("[0-9]*");
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
        // Input longer than one character, such as a paste, is kept only when the whole resulting
        // text stays within the digit, decimal and maximum limits.
        if (src.length() > 1) {
            String result = dest.subSequence(0, dstart) + src.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return isValidText(result) ? null : dest.subSequence(dstart, dend);
        }
        String oldtext = dest.toString();
        // A deletion arrives with an empty source, and returning an empty string lets the removal
        // go through.
        if ("".equals(src.toString())) {// 清空操作
            return "";
        }
        // 只允许输入数字和一个小数点
        Matcher m = mPattern.matcher(src);
        // Once the text has a point, only digits pass, so a second point is refused; without one,
        // a point is allowed except as the very first character.
        if (oldtext.contains(".")) {
            if (!m.matches()) {
                return "";
            }
        } else {
            if (dest.length() == 0 && src.equals(".")) {
                return "";
            } else if (!m.matches()) {
                if (!src.equals(".")) {
                    return "";
                }
            }
        }
        if (!src.toString().equals("")) {
            // 验证输入金额的大小
            String stringOld = oldtext.subSequence(0, dstart) + src.toString() + oldtext.subSequence(dend, oldtext.length());
            double dold;
            if (TextUtils.equals(stringOld, ".")) {
                dold = 0;
            } else {
                try {
                    dold = Double.parseDouble(stringOld);
                } catch (NumberFormatException e) {
                    LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
                    dold = 0;
                }
            }
            // An edit that goes over the maximum is undone; at exactly the maximum a point is
            // refused, so with max 100 the text 100 cannot grow a fraction.
            if (dold > mMaxValue) {
                return dest.subSequence(dstart, dend);
            } else if (dold == mMaxValue) {
                if (src.toString().equals(".")) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }
        // Fraction digits are counted only for edits after the point: for 12.34 with two places,
        // typing 5 at the end gives 5 - 0 + 1 - 2 - 1 = 3, which exceeds 2 and is refused.
        if (oldtext.contains(".")) {
            int index = oldtext.indexOf(".");
            if (dstart > index) {
                int len = oldtext.length() - (dend - dstart) + src.length() - index - 1;
                if (len > mPointLength) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }
        return null;
    }

    /**
     * Checks a whole candidate text: at most one point, only digits otherwise, at most
     * mPointLength digits after the point, then a value not above mMaxValue; an empty text or a
     * lone point is accepted. With two places, 12.345 fails because 6 - 2 - 1 = 3.
     */
    private boolean isValidText(String text) {
        int index = text.indexOf(".");
        if (index >= 0 && text.indexOf(".", index + 1) >= 0) {
            return false;
        }
        if (!mPattern.matcher(text.replace(".", "")).matches()) {
            return false;
        }
        if (index >= 0 && text.length() - index - 1 > mPointLength) {
            return false;
        }
        if (text.isEmpty() || ".".equals(text)) {
            return true;
        }
        try {
            return Double.parseDouble(text) <= mMaxValue;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
