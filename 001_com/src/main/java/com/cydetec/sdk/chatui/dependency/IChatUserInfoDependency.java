/*
 * Gives the chat UI the signed-in user, which BusinessDependency forwards unchanged.
 */
package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.Nullable;

import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;

public interface IChatUserInfoDependency {
    /**
     * 当前登录用户，未登录时为 null
     */
    @Nullable
    MyInfoBean getMyInfo();
}
