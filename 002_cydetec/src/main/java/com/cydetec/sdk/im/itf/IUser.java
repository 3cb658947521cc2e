package com.cydetec.sdk.im.itf;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.im.bean.AccountListBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.BanResult;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.OrgResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.List;

import rx.Subscription;

/**
 * 用户与公众号相关接口
 */
public interface IUser {

    /**
     * 将用户数据插入数据库
     */
    Subscription insertUserList(List<User> userList, CallBackListener<Boolean> callBack);

    /**
     * 更新用户备注
     */
    Subscription updateUserRemark(@NonNull String ucid, @Nullable String remark, @Nullable CallBackListener<Boolean> callBack);

    /**
     * 更新用户头像
     */
    Subscription updateUserAvatar(@NonNull String ucid, @NonNull String url, CallBackListener<Boolean> callBack);

    /**
     * 搜索同事
     */
    Subscription searchWorkmate(String userName, CallBackListener<List<ShortUserInfo>> callBack);

    /**
     * 从本地查询用户信息
     */
    Subscription queryUsers(List<String> ucIdList, CallBackListener<List<ShortUserInfo>> callBack);

    /**
     * 查询用户禁言状态
     */
    Subscription queryUserBanStatus(List<String> ucIds, CallBackListener<BaseResponse<BanResult>> callBack);

    /**
     * 获取公众号菜单
     */
    Subscription fetchAccountMenuInfo(String ucid, CallBackListener<BaseResponse<AccountMenuResult>> callBack);

    /**
     * 获取组织架构信息
     */
    Subscription queryUserOrg(String orgCode, int childOrgType, String cityCode, CallBackListener<BaseResponse<OrgResult>> callBack);

    /**
     * 获取公众号详情
     */
    Subscription fetchAccountDetail(String accountId, CallBackListener<BaseResponse<AccountDetailInfo>> callBack);

    /**
     * 设置公众号折叠
     */
    Subscription setAccountCollapse(String accountId, int status, CallBackListener<BaseResponseInfo> callBack);

    /**
     * 设置公众号置顶
     */
    Subscription setAccountStickytop(String accountId, int status, CallBackListener<BaseResponseInfo> callBack);

    /**
     * 获取公众号列表
     */
    Subscription fetchAccountList(CallBackListener<AccountListBean> callBack);

    /**
     * 从本地搜索公众号
     */
    Subscription searchAccount(String keyword, CallBackListener<List<AccountDetailInfo>> callBack);
}
