/*
 * Holds one page of a customer's follow-up trail, from getTrailData or getManagerTrailData, with
 * paging counters and a list of entries. Each TrailHouseBean carries a type code, a noData flag
 * and a DetailBean, which groups one showing with its houses as HousesBean items.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

public class CustomerDetailTrailBean {

    public int total;
    public int startIndex;
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public boolean more;
    public long serverTime;
    public List<TrailHouseBean> list;

    /**
     * noData is a flag sent alongside detail on each entry.
     */
    public static class TrailHouseBean {

        public int type;
        public long customerId;
        public boolean noData;
        public DetailBean detail;

    }

    public static class DetailBean {

        public long showingId;
        public String timeDesc;
        public String countDesc;
        public List<HousesBean> houses;

    }

    public static class HousesBean {

        public String houseId;
        public String titleImagePath;
        public String resblockName;
        public String houseArea;
        /**
         * The price is a double while area stays a String.
         */
        public double housePrice;
        public String houseTypeDesc;

    }
}
