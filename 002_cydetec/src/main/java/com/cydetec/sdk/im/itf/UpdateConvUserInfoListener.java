/*
 * A single-method callback that the app implements.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ConvBean;

/**
 * 会话成员的用户信息被补全后回调，在后台线程中调用
 */
public interface UpdateConvUserInfoListener {

    /**
     * The bean's members now carry the filled-in user details.
     */
    void onConvUserInfoUpdated(ConvBean convBean);
}
