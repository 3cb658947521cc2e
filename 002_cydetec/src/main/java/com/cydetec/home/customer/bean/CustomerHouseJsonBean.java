/*
 * Flattens one CustomerShowHouseBean into the strings posted for a viewed house: the house id, the
 * chosen feedback, the remark and the companion ids joined by commas.
 */
package com.cydetec.home.customer.bean;

import com.cydetec.common.utils.collect.CollectionUtil;

import java.util.List;

/**
 * Description: 上传客户看房list
 */

public class CustomerHouseJsonBean {
    public String houseId;
    public String feedback;
    public String remark;
    public String accompanyUcids;

    /**
     * @param houseBean 需要封装的bean
     */
    public CustomerHouseJsonBean(CustomerShowHouseBean houseBean) {
        // Dereferences mHouseVo, so a bean built with a null house throws a NullPointerException
        // here.
        houseId = houseBean.mHouseVo.houseID;
        feedback = houseBean.feedBack;
        remark = houseBean.remark;
        accompanyUcids = getAccompanyUcids(houseBean.selectCompanionList);
    }

    /**
     * Joins each agent's userId with commas, for example userIds "7" and "9" give "7,9"; a list
     * that CollectionUtil.isEmpty reports as empty gives "".
     */
    private String getAccompanyUcids(List<CustomerCompanion.AgentBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }
        // The flag puts a comma before every id except the first, so the result has no leading or
        // trailing separator.
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        for(CustomerCompanion.AgentBean bean: list) {
            if(isFirst) {
                sb.append(bean.userId);
                isFirst = false;
            } else {
                sb.append(",");
                sb.append(bean.userId);
            }
        }
        return sb.toString();
    }

}
