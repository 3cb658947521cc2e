/*
 * Unpacks a followed-member list response. On success with a non-empty list it turns each
 * ShortUserInfo into a User, saves them in one batch through the user DAO and returns the original
 * list; otherwise it returns null without logging.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.FollowMemberListResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 联系人列表接口相关。
 */
public class FollowMemberListFunc implements Func1<BaseResponse<FollowMemberListResult>, List<ShortUserInfo>> {

    @Override
    public List<ShortUserInfo> call(BaseResponse<FollowMemberListResult> followResponse) {
        List<ShortUserInfo> userInfoList = null;
        if (followResponse != null
                && followResponse.errno == 0
                && followResponse.data != null
                && !CollectionUtil.isEmpty(followResponse.data.list)) {
            userInfoList = followResponse.data.list;
            // Sized to the response list because every entry yields exactly one User.
            List<User> userList = new ArrayList<>(userInfoList.size());
            for (ShortUserInfo followMemberBean : userInfoList) {
                userList.add(followMemberBean.buildUser());
            }
            DBManager.getInstance().getUserDaoHelper().insertUserList(userList);
        }
        return userInfoList;
    }
}
