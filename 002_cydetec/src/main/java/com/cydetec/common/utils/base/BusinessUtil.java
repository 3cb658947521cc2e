/*
 * Maps six-digit city division codes to short abbreviations through a table filled once in a
 * static initializer. getCityAbbr is a plain lookup that never returns null.
 */
package com.cydetec.common.utils.base;

import android.util.SparseArray;

/**
 * Business helpers shared by the apps.
 */
public final class BusinessUtil {

    /**
     * City division code (GB/T 2260) to the city's pinyin abbreviation.
     */
    private static final SparseArray<String> CITY_ABBRS = new SparseArray<>();

    static {
        // Keys are ints, so a code held as a string must be parsed first. SparseArray keeps its
        // keys sorted and finds them by binary search, so the order of these puts does not matter.
        // A repeated key would overwrite the earlier value.
        CITY_ABBRS.put(110000, "bj");
        CITY_ABBRS.put(120000, "tj");
        CITY_ABBRS.put(310000, "sh");
        CITY_ABBRS.put(500000, "cq");
        CITY_ABBRS.put(130100, "sjz");
        CITY_ABBRS.put(140100, "ty");
        CITY_ABBRS.put(150100, "hhht");
        CITY_ABBRS.put(210100, "sy");
        CITY_ABBRS.put(210200, "dl");
        CITY_ABBRS.put(220100, "cc");
        CITY_ABBRS.put(230100, "hrb");
        CITY_ABBRS.put(320100, "nj");
        CITY_ABBRS.put(320200, "wx");
        CITY_ABBRS.put(320500, "su");
        CITY_ABBRS.put(330100, "hz");
        CITY_ABBRS.put(330200, "nb");
        CITY_ABBRS.put(340100, "hf");
        CITY_ABBRS.put(350100, "fz");
        CITY_ABBRS.put(350200, "xm");
        CITY_ABBRS.put(360100, "nc");
        CITY_ABBRS.put(370100, "jn");
        CITY_ABBRS.put(370200, "qd");
        CITY_ABBRS.put(410100, "zz");
        CITY_ABBRS.put(420100, "wh");
        CITY_ABBRS.put(430100, "cs");
        CITY_ABBRS.put(440100, "gz");
        CITY_ABBRS.put(440300, "sz");
        CITY_ABBRS.put(440600, "fs");
        CITY_ABBRS.put(441900, "dg");
        CITY_ABBRS.put(450100, "nn");
        CITY_ABBRS.put(460100, "hk");
        CITY_ABBRS.put(510100, "cd");
        CITY_ABBRS.put(520100, "gy");
        CITY_ABBRS.put(530100, "km");
        CITY_ABBRS.put(610100, "xa");
        CITY_ABBRS.put(620100, "lz");
        CITY_ABBRS.put(650100, "wlmq");
    }

    private BusinessUtil() {
        throw new AssertionError("No instance");
    }

    /**
     * "" for a code that names no known city.
     */
    public static String getCityAbbr(int cityCode) {
        // The default "" comes back for any key not put above. For example, getCityAbbr(110000)
        // gives "bj", while getCityAbbr(110100) gives "".
        return CITY_ABBRS.get(cityCode, "");
    }
}
