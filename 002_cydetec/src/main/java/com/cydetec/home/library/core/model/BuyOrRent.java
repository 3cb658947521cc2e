package com.cydetec.home.library.core.model;

/**
 * @module 系统常量
 * @description 售卖租定义
 */
public interface BuyOrRent {
    /**
     * Codes 1 to 4 select the listing kind; compare against these constants, not literals.
     */
    int BUY = 1;
    int RENT = 2;
    int NEW_HOUSE = 3;
    int APARTMENT = 4;
}
