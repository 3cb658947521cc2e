/*
 * Callback interface that receives a list of conversation beans.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ConvBean;

import java.util.List;

/**
 * 更新会话列表消息未读数量监听
 */

public interface ConvMsgUnreadListener {

    void updateConvUnreadMsgList(List<ConvBean> convList);
}
