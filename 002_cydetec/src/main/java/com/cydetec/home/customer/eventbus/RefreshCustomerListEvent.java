package com.cydetec.home.customer.eventbus;

/**
 * 该事件只会刷新tablist数据
 */
public class RefreshCustomerListEvent {
}
