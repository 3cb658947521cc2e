/*
 * Empty marker event. MineAddressFragment subscribes to this type and reloads its list whenever
 * one is posted.
 */
package com.cydetec.home.mine.bean;

public class AddressRefreshReasonEvent {
    // H5返回后添加页面返回刷新事件
}
