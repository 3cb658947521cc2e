package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.IMPushInfo;

/**
 * 推送到达IM时的入口
 */
public interface IPushProxy {

    /**
     * 收到IM推送，推送的消息本地不存在时启动一次消息同步
     */
    void setIMPushInfo(IMPushInfo info);
}
