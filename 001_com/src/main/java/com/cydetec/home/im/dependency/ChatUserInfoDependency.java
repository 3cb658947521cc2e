/*
 * Supplies the chat UI with the signed-in user's identity, built from the host app's login
 * UserInfo.
 */
package com.cydetec.home.im.dependency;

import android.support.annotation.Nullable;

import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.im.util.HostUtil;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.conv.bean.UserOrgBean;
import com.cydetec.sdk.chatui.dependency.IChatUserInfoDependency;

public class ChatUserInfoDependency implements IChatUserInfoDependency {

    @Nullable
    @Override
    public MyInfoBean getMyInfo() {
        // No logged-in user yields null; otherwise id, name, avatar, city, and organization with
        // position go into a new MyInfoBean.
        UserInfo userInfo = HostUtil.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        return new MyInfoBean(userInfo.id,userInfo.name,userInfo.avatar, userInfo.cityName,userInfo.cityCode,new UserOrgBean(userInfo.orgName,userInfo.position));
    }
}
