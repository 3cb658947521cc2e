/*
 * Holds the phone returned by getContractData.
 */
package com.cydetec.home.customer.bean;

public class CustomerTelBean {

    public String phone;
}
