package com.cydetec.sdk.im.itf;

/**
 * 会话新增、更新、删除的监听
 */
public interface ConvListener {

    /**
     * 本地会话有变化，监听方按需重新获取会话列表
     */
    void onConvUpdated();
}
