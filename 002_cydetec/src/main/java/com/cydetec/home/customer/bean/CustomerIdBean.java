/*
 * Holds the id of a customer created through postCustomerAddInfo.
 */
package com.cydetec.home.customer.bean;

/**
 * Description: 创建客户返回的id
 */

public class CustomerIdBean {
    public long id;
}
