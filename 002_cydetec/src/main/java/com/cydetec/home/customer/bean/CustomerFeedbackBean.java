/*
 * Holds the feedback choices from getFeedBackType as DialogItemBean items, which may nest further
 * choices through their next list.
 */
package com.cydetec.home.customer.bean;

import java.util.List;

/**
 * Description: 客户反馈类型
 */

public class CustomerFeedbackBean {
    private List<DialogItemBean> feedbackTypes;

    public List<DialogItemBean> getFeedbackTypes() {
        return feedbackTypes;
    }

    public void setFeedbackTypes(List<DialogItemBean> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }
}
