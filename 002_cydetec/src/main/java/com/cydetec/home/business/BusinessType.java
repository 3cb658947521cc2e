/*
 * Maps four opportunity kinds to integer codes 3 down to 0, read through getTypeValue.
 */
package com.cydetec.home.business;

public enum BusinessType {
    CHUSHOU(3),
    CHUZU(2),
    QIUGOU(1),
    QIUZU(0);

    BusinessType(int type) {this.typeValue = type;}

    int typeValue;

    public int getTypeValue() {
        return typeValue;
    }

}
