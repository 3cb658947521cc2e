/*
 * Holds the same new-customer fields as CustomerAddPostBean plus the raw selections behind some of
 * them. delegateSourceArray sits beside delegateSource, and bedroom and bedroomArray sit beside
 * the bedroomLow and bedroomHigh pair, so a form can keep both the picked items and the flattened
 * values. It is Serializable with a fixed serialVersionUID.
 */
package com.cydetec.home.customer.bean;

import java.io.Serializable;

public class CustomerAddSaveBean implements Serializable {
    private static final long serialVersionUID = 5901713206845615988L;

    public String name;
    public String phone;
    /**
     * The int selections backing the delegateSource String.
     */
    public int[] delegateSourceArray;
    public String delegateSource;
    public String buyHouseType;

    /**
     * bedroom and bedroomArray sit beside the Low and High pair as the picked values.
     */
    public String bedroom;
    public int[] bedroomArray;
    public String bedroomLow;
    public String bedroomHigh;

    public String orientations;
    public String buildingAges;
    public String expectedPriceLow;
    public String expectedPriceHigh;
    public String paymentType;
    public String tenancy;
    public String delegatePurpose;
    public String delegateType;
    public String businessOpportunityType;
    public String businessOpportunityId;

    public String floors;
    public String houseAreaLow;
    public String houseAreaHigh;
    public String decorations;
    public String useType;
    public String downpaymentLow;
    public String downpaymentHigh;
    public String monthSupplyLow;
    public String monthSupplyHigh;
    public String willing;
    public String remark;
    public String checkinTime;
}
