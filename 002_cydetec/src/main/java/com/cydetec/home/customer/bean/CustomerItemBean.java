/*
 * Holds one page of customer list results with paging counters. The list endpoints decode ListBean
 * directly inside a ListVo. Each ListBean pairs raw codes such as step, buyHouseType and willing
 * with enum beans that carry the same kind of type code plus display text.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

public class CustomerItemBean {

    public int total;
    public int startIndex;
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public boolean more;
    public long serverTime;
    public List<ListBean> list;

    /**
     * Used alone as the row type of getBrokerCustomerList and getManagerCustomerList.
     */
    public static class ListBean {

        public long id;
        public int step;
        public String brokerName;
        public StepEnumBean stepEnum;
        public BuyHouseTypeEnumBean buyHouseTypeEnum;
        public String name;
        /**
         * Numeric ranges here are ints, unlike the String ranges in the detail and form beans.
         */
        public int buyHouseType;
        public int bedroomLow;
        public int bedroomHigh;
        public WillingEnumBean willingEnum;
        public int houseAreaLow;
        public int houseAreaHigh;
        /**
         * The check-in time comes as both checkinTimeStr and checkinTime, each a String.
         */
        public String checkinTimeStr;
        public String checkinTime;
        public int expectedPriceHigh;
        public int expectedPriceLow;
        public String demandDetail;
        public String picUrl;
        public int willing;

        /**
         * StepEnumBean, BuyHouseTypeEnumBean and WillingEnumBean share the same type and desc
         * shape.
         */
        public static class StepEnumBean {

            public int type;
            public String desc;
        }

        public static class BuyHouseTypeEnumBean {

            public int type;
            public String desc;
        }

        public static class WillingEnumBean {

            public int type;
            public String desc;
        }
    }
}
