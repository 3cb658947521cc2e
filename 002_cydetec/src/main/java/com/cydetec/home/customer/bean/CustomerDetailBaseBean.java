/*
 * Carries one customer's full record as returned by the detail, simple-detail and manager detail
 * endpoints. Most raw values have a matching Desc field with display text, such as buyHouseType
 * and buyHouseTypeDesc. Times appear both as long values (createdTime, serviceTime) and as Strings
 * (delegateTime, lastServiceTime).
 */
package com.cydetec.home.customer.bean;

public class CustomerDetailBaseBean {

    public String willingDesc;
    /**
     * Held as an int while id below is a long; the two are separate fields.
     */
    public int customerId;
    public String name;
    public String phone;
    /**
     * A separate field from phone; the full number is also fetched by getContractData.
     */
    public String phoneLast4;
    public long ownerUcId;
    public String delegateSource;
    public String buyHouseType;
    public String bedroomLow;
    public String bedroomHigh;
    public String orientations;
    public String buildingAges;
    public String expectedPriceLow;
    public String expectedPriceHigh;
    public String paymentType;
    public String delegatePurpose;
    /**
     * Kept as an int, unlike the String delegate fields around it, and matches the int
     * delegateType sent in list queries.
     */
    public int delegateType;
    public String delegateTypeDesc;
    public long serviceTime;
    public String delegateTime;
    public String delegateTimeDesc;
    public String delegateSourceDesc;
    public String buyHouseTypeDesc;
    public String orientationDesc;
    public String buildingAgeDesc;
    public String expectedPriceDesc;
    public String paymentTypeDesc;
    public String delegatePurposeDesc;
    public long createdTime;
    public long updatedTime;
    public String bedroomDesc;
    /**
     * The array forms of bedroom and delegate source, matching the arrays in CustomerAddSaveBean.
     */
    public int[] bedroomArray;
    public int[] delegateSourceArray;
    public int serviceStatus;
    public String willing;
    public String remark;
    public int showingTimes;
    public long lastShowingTime;
    public String floors;
    public String houseAreaLow;
    public String houseAreaHigh;
    public String decorations;
    /**
     * Both decorations and decoration are declared; they are distinct fields.
     */
    public String decoration;
    public String useType;
    public String downpaymentLow;
    public String downpaymentHigh;
    public String monthSupplyLow;
    public String monthSupplyHigh;
    public String checkinTime;
    public String tenancy;
    public String tenancyDesc;
    public String decorationDesc;
    public String floorDesc;
    public String houseAreaDesc;
    public String useTypeDesc;
    public String downpaymentDesc;
    public String monthSupplyDesc;
    public String cityCode;
    public String companyCode;
    public long id;
    public String customerCode;
    public String lastServiceTime;
    public long createdUcId;
}
