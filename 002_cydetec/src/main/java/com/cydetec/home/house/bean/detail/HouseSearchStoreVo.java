/*
 * List of the stores in a residential block, each with a code and a name.
 */
package com.cydetec.home.house.bean.detail;

import java.io.Serializable;
import java.util.List;

/**
 * 小区下的门店
 */
public class HouseSearchStoreVo implements Serializable {

    public List<StoreInfo> list;

    public static class StoreInfo implements Serializable {
        public String orgCode;
        public String orgName;
    }

}
