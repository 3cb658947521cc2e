/*
 * Formats numbers for display. getNumber rounds half-up to at most two decimals and strips
 * trailing zeros, and the price helpers build on it. They choose between 元, 万 and 亿 by comparing
 * the amount with 10000, dividing when it is larger. The class also computes integer percentages,
 * trims zeros from decimal strings, and renders a millisecond timestamp as a clock time for today
 * or as month and day otherwise.
 */
package com.cydetec.home.library.core.util;

import android.support.annotation.NonNull;

import com.cydetec.home.library.core.model.KeyVal;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description: 计算帮助类
 */
public class MathUtils {

    /**
     * 元
     */
    public static final int UNIT_YUAN = 1;
    /**
     * 万
     */
    public static final int UNIT_WAN = 2;
    /**
     * 亿
     */
    public static final int UNIT_YI = 3;

    /**
     * 一万
     */
    public static final int TEN_THOUSAND = 10000;

    /**
     * 保留指定位小数点
     */
    public static String getNumber(double n, int decimal) {
        // Rounds n to at most decimal places and drops zero fractions. Decimal 0 uses Math.round;
        // 1 and 2 use a HALF_UP DecimalFormat and then trim: 3.04 gives 3.0, trimmed to 3; 2.50
        // gives 2.5; 2.004 gives 2.00, trimmed to 2. Any decimal outside 0..2 throws
        // IllegalArgumentException.
        String result = null;
        switch (decimal) {
            case 0:
                result = String.valueOf(Math.round(n));
                break;
            case 1:
                DecimalFormat format = new DecimalFormat("#0.0");
                format.setRoundingMode(RoundingMode.HALF_UP);
                result = format.format(n);
                if (result.charAt(result.length() - 1) == '0') {
                    // Removes the trailing zero and the dot together, so 5.0 becomes 5.
                    result = result.substring(0, result.length() - 2);
                }
                break;

            case 2:
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                result = decimalFormat.format(n);
                if (result.charAt(result.length() - 1) == '0') {
                    if (result.charAt(result.length() - 2) == '0') {
                        result = result.substring(0, result.length() - 3);
                    } else {
                        result = result.substring(0, result.length() - 1);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("decimal must be >= 0 && <= 2, now decimal is " + decimal);
        }
        return result;
    }

    public static String getBuyPrice(double p) {
        // Values above 10000 are divided by 10000 and tagged 亿, others are tagged 万: 25000 gives
        // 2.5亿, 350 gives 350万, and exactly 10000 stays 10000万.
        return p > TEN_THOUSAND ? getBuyPrice(p / TEN_THOUSAND, UNIT_YI) : getBuyPrice(p, UNIT_WAN);
    }

    public static String getBuyPrice(double p, int unit) {
        return getBuyPrice(p, unit, true);
    }

    public static String getBuyPrice(double p, int unit, boolean needUnit) {
        String s = getNumber(p, 2);

        if (needUnit) {
            // A unit outside the three constants adds no suffix.
            switch (unit) {
                case UNIT_YUAN:
                    s += "元";
                    break;
                case UNIT_WAN:
                    s += "万";
                    break;
                case UNIT_YI:
                    s += "亿";
                    break;
            }
        }

        return s;
    }

    public static String getBuyAveragePrice(double p) {
        return getNumber(p, 2) + "元/㎡";
    }

    public static String getRentPrice(double p) {
        // Rents above 10000 switch to 万/月: 12000 gives 1.2万/月, and 3500 gives 3500元/月.
        return p > TEN_THOUSAND ? getRentPrice(p / TEN_THOUSAND, UNIT_WAN, true) : getRentPrice(p, UNIT_YUAN, true);
    }

    public static String getRentPrice(double p, boolean needUnit) {
        return p > TEN_THOUSAND ? getRentPrice(p / TEN_THOUSAND, UNIT_WAN, needUnit) : getRentPrice(p, UNIT_YUAN, needUnit);
    }

    public static String getRentPrice(double p, int unit, boolean needUnit) {
        String s = getNumber(p, 2);
        if (needUnit) {
            switch (unit) {
                case UNIT_YUAN:
                    s += "元/月";
                    break;
                case UNIT_WAN:
                    s += "万/月";
                    break;
                case UNIT_YI:
                    s += "亿/月";
                    break;
            }
        }

        return s;
    }

    public static String getPrice(int houseType, double price) {
        // Only houseType 2 counts as rent here, whereas getHousePrice below treats only 1 as sale.
        // Any other value is therefore a sale here and a rent there.
        return houseType == 2 ? getRentPrice(price) : getBuyPrice(price);
    }

    public static String getHousePrice(int houseType, double price) {
        return houseType == 1 ? getHouseBuyPriceWithUnit(price) : getHouseRentPriceWithUnit(price);
    }

    public static KeyVal getHousePriceKeyVal(int houseType, double price) {
        return houseType == 1 ? getHouseBuyPriceKeyVal(price) : getHouseRentPriceWKeyVal(price);
    }

    /**
     * 获取房源的售价（房源分享使用）
     *
     * @param price
     * @return
     */
    private static String getHouseBuyPriceWithUnit(double price) {
        // Rounds to one decimal: 15000 gives 1.5万, and 8000 gives 8000元. Exactly 10000 is not
        // above the threshold and gives 10000元.
        return price / MathUtils.TEN_THOUSAND > 1 ?
                getNumber(price / MathUtils.TEN_THOUSAND, 1) + "万" :
                getNumber(price, 1) + "元";
    }

    /**
     * 获取房源的售价（房源分享使用）
     *
     * @param price
     * @return
     */
    private static KeyVal getHouseBuyPriceKeyVal(double price) {
        return price / MathUtils.TEN_THOUSAND > 1 ?
                new KeyVal(getNumber(price / MathUtils.TEN_THOUSAND, 1), "万") :
                new KeyVal(getNumber(price, 1), "元");
    }

    /**
     * 获取房源的租价（房源分享使用）
     *
     * @param price
     * @return
     */
    private static String getHouseRentPriceWithUnit(double price) {
        // Same threshold for rent: 25000 gives 2.5万元/月, and 2000 gives 2000元/月.
        return price > MathUtils.TEN_THOUSAND ?
                getNumber(price / MathUtils.TEN_THOUSAND, 1) + "万元/月" :
                getNumber(price, 1) + "元/月";
    }

    private static KeyVal getHouseRentPriceWKeyVal(double price) {
        return price > MathUtils.TEN_THOUSAND ?
                new KeyVal(getNumber(price / MathUtils.TEN_THOUSAND, 1), "万元/月") :
                new KeyVal(getNumber(price, 1), "元/月");
    }

    /**
     * 获取百分比
     */
    public static String getPercent(int counts, int total) {
        // Integer arithmetic truncates, so 1 of 3 gives 33%; a total of 0 throws
        // ArithmeticException.
        return counts * 100 / total + "%";
    }

    /**
     * 去掉. 后面的0
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are touched, so 100 keeps its zeros;
        // 12.500 becomes 12.5 and 3.000 becomes 3.
        if (s.indexOf(".") > 0) {
            //去掉多余的0
            s = s.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 面积最多保留5位小数，并去掉末尾的0
     *
     * @param value
     * @return
     */
    public static String subZeroArea(String value) {

        // Keeps up to five decimals, rounded half-up, with no trailing zeros: 12.1234567 gives
        // 12.12346.
        DecimalFormat decimalFormat = new DecimalFormat("#.#####");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String count1 = subZeroAndDot(value);

        // Double.parseDouble throws NumberFormatException for text that is not a number.
        String count = decimalFormat.format(Double.parseDouble(count1));
        String count2 = subZeroAndDot(count);

        return count2;
    }

    /**
     * 根据配置的length保留小数位
     *
     * @param value
     * @param decimalFormat
     * @return
     */
    public static String subZero(String value, DecimalFormat decimalFormat) {
        String count1 = subZeroAndDot(value);

        // The caller's DecimalFormat decides the precision and rounding.
        String count = decimalFormat.format(Double.parseDouble(count1));
        String count2 = subZeroAndDot(count);

        return count2;
    }

    /**
     * 判断 timeSnap 是否为当前天
     * @param timeSnap 毫秒值
     * @return
     */
    private static boolean isToday (@NonNull long timeSnap) {

        // Both dates are formatted in the default time zone and compared as day strings, so a
        // timestamp counts as today when it falls on the device's current calendar day.
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
        Date   now = new Date();
        String nowDay = sf.format(now);
        Date date = new Date(timeSnap);
        String day = sf.format(date);
        return day.equals(nowDay);
    }

    /**
     * 若 timeSnap 为今天则返回 HH:mm 格式，否则返回 MM.dd 格式
     * @param timeSnap
     * @return
     */
    public static String getToDayTime (@NonNull long timeSnap) {

        // Today's timestamps show as hour and minute; any other day, earlier years included, shows
        // as month.day with no year.
        if (isToday(timeSnap)){
            SimpleDateFormat dateFormat=new SimpleDateFormat("HH:mm");
            return dateFormat.format(timeSnap);

        }else {
            SimpleDateFormat dateFormat=new SimpleDateFormat("MM.dd");
            return dateFormat.format(timeSnap);
        }
    }
}
