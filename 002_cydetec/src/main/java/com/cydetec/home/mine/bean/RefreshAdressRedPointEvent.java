/*
 * Empty marker event class carrying no data, so its type alone identifies it.
 */
package com.cydetec.home.mine.bean;

public class RefreshAdressRedPointEvent {
    // 刷新事件，更新红点数
}
