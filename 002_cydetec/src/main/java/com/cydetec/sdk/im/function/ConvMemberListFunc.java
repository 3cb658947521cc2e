/*
 * RxJava step that takes a conversation member list from the server, saves each member as a User
 * row, and emits the server's list as it came. A null response, a non-zero errno, missing data or
 * an empty list all give null, so callers cannot tell failure apart from an empty member list.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ConvMemberListResponse;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ConvMemberListFunc implements Func1<ConvMemberListResponse, List<ShortUserInfo>> {

    private static final String TAG = ConvMemberListFunc.class.getSimpleName();

    @Override
    public List<ShortUserInfo> call(ConvMemberListResponse convMemberListResponse) {
        // Only a non-zero errno is logged; missing data or an empty list returns null without any
        // log.
        if (convMemberListResponse != null) {
            if (convMemberListResponse.errno == 0) {
                if (convMemberListResponse.data != null && CollectionUtil.isNotEmpty(convMemberListResponse.data.list)) {
                    List<ShortUserInfo> shortUserInfoList = convMemberListResponse.data.list;
                    List<User> users = new ArrayList<>(shortUserInfoList.size());
                    for (ShortUserInfo shortUserInfo : shortUserInfoList) {
                        // 构造成员信息
                        User user = shortUserInfo.buildUser();
                        users.add(user);
                    }
                    // 保存成员信息到本地
                    DBManager.getInstance().getUserDaoHelper().insertUserList(users);

                    // The saved User rows are built from these same entries, and the original list
                    // is returned, not the Users.
                    return shortUserInfoList;
                }
            } else {
                Logg.i(TAG, "fetchConvMemberList,convMemberListResponse = "
                        + JsonTools.toJson(convMemberListResponse));
            }
        }
        return null;
    }

}
