/*
 * Generic page of list results from the server, holding the items, a has-more flag, a total count,
 * a service phone and a prompt message.
 */
package com.cydetec.home.library.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListVo<T> implements Serializable {
    private static final long serialVersionUID = 8082497281248763142L;

    /**
     * Either "list" or "voList" in the JSON fills this list.
     */
    @SerializedName(value = "list",alternate = "voList")
    public List<T> voList;
    /**
     * Stays false when the JSON has neither "more" nor "hasMore".
     */
    @SerializedName(value = "more",alternate = "hasMore")
    public boolean more = false;
    /**
     * 此处兼容两个系统。business 系统中是total_count.其他是total
     */
    @SerializedName(value = "total" ,alternate = { "total_count","totalCount" })
    public int total;
    public String customerServicePhone;
    /**
     * A "message" key is accepted in place of "prompt".
     */
    @SerializedName(value = "prompt",alternate = "message")
    public String prompt;
}
