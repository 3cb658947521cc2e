/*
 * Callback that asks a customer list to refresh, given an int position.
 */
package com.cydetec.home.customer.listener;

/**
 * desc: 客户列表刷新通知
 */
public interface CustomerListRefreshListener {
    void refreshList(int position);
}
