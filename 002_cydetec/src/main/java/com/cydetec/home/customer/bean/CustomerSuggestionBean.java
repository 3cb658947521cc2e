/*
 * Holds the broker suggestions from getSuggestionData, with paging counters and userId and name
 * pairs.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

public class CustomerSuggestionBean {

    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int startIndex;
    public long serverTime;
    public int totalCount;

    public List<ListBean> list;

    public static class ListBean {

        public String userId;
        public String name;

    }
}
