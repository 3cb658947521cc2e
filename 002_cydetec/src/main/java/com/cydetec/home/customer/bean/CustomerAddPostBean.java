/*
 * Holds the new-customer form as flat String fields, one per posted value, with numeric ranges
 * split into Low and High pairs such as bedroomLow and bedroomHigh. The fixed serialVersionUID
 * keeps serialized copies readable as long as it is left unchanged.
 */
package com.cydetec.home.customer.bean;

import java.io.Serializable;

public class CustomerAddPostBean implements Serializable {
    private static final long serialVersionUID = 1425640577513159129L;

    public String name;
    public String phone;
    public String delegateSource;
    public String buyHouseType;
    /**
     * Range bounds stay Strings, so an empty bound can be carried without a numeric default.
     */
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
    public String downpaymentHigh;
    public String downpaymentLow;
    public String monthSupplyHigh;
    public String monthSupplyLow;
    public String willing;
    public String remark;
    public String checkinTime;
}
