/*
 * Callback with two no-argument hooks that a customer list request reports back through.
 */
package com.cydetec.home.customer.listener;

/**
 * desc:请求回来无效数据
 */
public interface CustomerRequestListListener {

    void initOnError();

    void initCustomerListFragment();

}
