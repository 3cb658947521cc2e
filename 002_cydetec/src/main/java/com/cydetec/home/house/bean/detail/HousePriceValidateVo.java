/*
 * Result of a price check: the permission, the limit and estimated prices, and which limit was
 * crossed.
 */
package com.cydetec.home.house.bean.detail;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 发布价与委托价校验
 */
public class HousePriceValidateVo {

    /**
     * Named codes for priceType.
     */
    public static final int BEYOND_MAX_PRICE = 1;
    public static final int BEYOND_EVALUATE_PRICE = 2;

    //是否有修改价格的权限
    public boolean permission;
    //修改价格的上线
    public float limitedPrice;
    //楼盘评估价格
    public float estimatedPrice;
    //报价类型
    @Type
    public int priceType;

    /**
     * Source-only, field-only marker with no members; it is package-private, so it can be used
     * only inside this package.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD})
    @interface Type {

    }
}
