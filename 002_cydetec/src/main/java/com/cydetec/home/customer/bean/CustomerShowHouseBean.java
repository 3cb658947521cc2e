/*
 * Holds one house picked during a showing, with its chosen companions, the full companion list,
 * the feedback key and its text, and a remark; CustomerHouseJsonBean reads it to build the posted
 * values.
 */
package com.cydetec.home.customer.bean;

import com.cydetec.home.library.core.model.house.HouseSourceListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 客户带看列表list
 */

public class CustomerShowHouseBean {
    public HouseSourceListVo mHouseVo;
    public List<CustomerCompanion.AgentBean> selectCompanionList;
    public List<CustomerCompanion.AgentBean> totalCompanionList;
    public String feedBack;
    /** The shown text of feedBack, for rebinding its row. */
    public String feedBackDesc;
    public String remark;

    /**
     * Both companion lists start empty rather than null, so CustomerHouseJsonBean can join
     * selectCompanionList before anything is chosen.
     */
    public CustomerShowHouseBean(HouseSourceListVo houseSourceListVo) {
        this.mHouseVo = houseSourceListVo;

        selectCompanionList = new ArrayList<>();
        totalCompanionList = new ArrayList<>();
    }
}
