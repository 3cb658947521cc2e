/*
 * A callback the app registers through INetMonitor.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.LoginInvalidInfo;

/**
 * IM登录失效监听，IM服务端返回登录失效（errno 41201）时在UI线程中回调
 */
public interface LoginSignatureListener {

    /**
     * Receives the details of the failed login.
     */
    void loginInvalid(LoginInvalidInfo loginInvalidInfo);
}
