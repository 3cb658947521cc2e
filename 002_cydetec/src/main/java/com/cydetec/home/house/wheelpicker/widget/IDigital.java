/*
 * Contract for numeric wheels whose digit type, limited by annotation to 0 through 2, selects the
 * zero padding.
 */
package com.cydetec.home.house.wheelpicker.widget;

import android.support.annotation.IntRange;

public interface IDigital {

    /**
     * 设置数字展示类型
     * type:
     * <p>
     * 0 1 2 3 4 5 6 7 8 9
     * <p>
     * 1 01 02 03 04 05 06 07 08 09
     * <p>
     * 2 001 002 003 004
     */
    void setDigitType(@IntRange(from = 0, to = 2) int type);

}
