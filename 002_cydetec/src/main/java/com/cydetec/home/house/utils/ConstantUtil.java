/*
 * Five string keys, each equal to its own name in lowercase; for example RESBLOCK_ID holds
 * "resblock_id".
 */
package com.cydetec.home.house.utils;

/**
 * 用来存放一些常用的静态变量 （降低耦合）
 */
public class ConstantUtil {
    public static final String DATA = "data";
    public static final String RESBLOCK_ID = "resblock_id";
    public static final String INDEX = "index";
    public static final String INFO = "info";
    public static final String ACTION = "action";
}
