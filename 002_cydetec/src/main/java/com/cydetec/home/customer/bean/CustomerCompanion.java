/*
 * Wraps the list of agents returned by getCustomerCompanion.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

public class CustomerCompanion {

    public List<AgentBean> list;

    public static class AgentBean {

        /**
         * The ucid argument is stored in userId.
         */
        public AgentBean(String ucid, String name) {
            this.userId = ucid;
            this.name = name;
        }
        public String userId;
        public String name;
    }
}
