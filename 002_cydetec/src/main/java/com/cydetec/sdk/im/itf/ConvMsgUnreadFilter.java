/*
 * A single-method hook that the host app implements.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ConvBean;

import java.util.List;

/**
 * 计算总未读数前对有未读消息的会话做过滤，返回的会话的未读数才计入总数
 */
public interface ConvMsgUnreadFilter {

    /**
     * Only the conversations in the returned list are counted.
     */
    List<ConvBean> filterUnreadConvs(List<ConvBean> unreadConvs);
}
