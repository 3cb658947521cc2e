/*
 * Holds the step tags from getCustomerSelectTags, each a type code with its display text.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

public class CustomerSelectTagBean {
    public List<StepEnumBean> stepEnum;

    public static class StepEnumBean {

        public int type;
        public String desc;
    }
}
