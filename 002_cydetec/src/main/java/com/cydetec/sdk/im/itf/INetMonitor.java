/*
 * The registration point for LoginSignatureListener.
 */
package com.cydetec.sdk.im.itf;

/**
 * IM接口请求的监控，目前只有登录失效
 */
public interface INetMonitor {

    /**
     * 只保留一个监听，再次注册会替换前一个
     */
    void registerLoginSignatureListener(LoginSignatureListener signatureListener);

    /**
     * Takes no argument, because only one listener is ever kept.
     */
    void unregisterLoginSignatureListener();
}
