package com.cydetec.home.customer.bean;

import java.util.List;

/**
 * Description: 通用弹窗格式
 */

public class DialogItemBean {
    /**
     * next holds child options, so one item can open a further level.
     */
    public List<DialogItemBean> next;
    public String key;
    public String value;

    /**
     * 选择客户反馈 list bean
     * @param key 选择反馈的key
     * @param value 选择反馈的value
     */
    public DialogItemBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
