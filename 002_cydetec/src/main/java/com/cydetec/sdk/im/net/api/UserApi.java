/*
 * Declares the Retrofit endpoints for users, organisations and official accounts. Each method
 * returns an RxJava Observable, so a request is sent only when that Observable is subscribed.
 * Reads use GET with query parameters, while the account settings and the menu click use
 * form-encoded POST fields. Responses with a payload come wrapped in BaseResponse, whose data is
 * null on failure, so callers check errno before reading data. The three POST calls return only
 * BaseResponseInfo, because they carry no payload.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.AccountListResponse;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.BanResult;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.OrgResult;
import com.cydetec.sdk.im.net.response.UserDetailResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service of the IM server for users, organisations and official accounts. Lists of
 * ucids are sent as one comma-joined string.
 */
public interface UserApi {

    /**
     * 用户详情
     */
    @GET("user/detail/list")
    Observable<BaseResponse<UserDetailResult>> fetchUserDetail(@Query("ucids") String ucids);

    /**
     * 按姓名搜索同事
     */
    @GET("user/search")
    Observable<BaseResponse<UserDetailResult>> searchWorkmate(@Query("keyword") String keyword);

    /**
     * 用户禁言状态
     */
    @GET("user/ban/get")
    Observable<BaseResponse<BanResult>> queryUserBanStatus(@Query("ucids") String ucids);

    /**
     * 组织架构，city_code 为 null 时不传
     */
    @GET("org/get")
    Observable<BaseResponse<OrgResult>> queryUserOrg(@Query("org_code") String orgCode,
                                                     @Query("child_org_type") int childOrgType,
                                                     @Query("city_code") String cityCode);

    /**
     * 官方号设置：账号分类、置顶、折叠
     */
    @GET("account/config/get")
    Observable<BaseResponse<AccountConfigInfo>> syncAccountConfig();

    /**
     * Lists every official account the user can see; the accounts arrive in
     * AccountListResponse.list.
     */
    @GET("account/list")
    Observable<BaseResponse<AccountListResponse>> fetchAccountList();

    /**
     * Gets the details of one official account, looked up by its account_id.
     */
    @GET("account/detail")
    Observable<BaseResponse<AccountDetailInfo>> fetchAccountDetail(@Query("account_id") String accountId);

    /**
     * status 0 不折叠，1 折叠
     */
    @FormUrlEncoded
    @POST("account/collapse/set")
    Observable<BaseResponseInfo> setAccountCollapse(@Field("account_id") String accountId, @Field("status") int status);

    /**
     * status 0 取消置顶，1 置顶
     */
    @FormUrlEncoded
    @POST("account/stickytop/set")
    Observable<BaseResponseInfo> setAccountStickytop(@Field("account_id") String accountId, @Field("status") int status);

    /**
     * Gets an official account's menu; the type and key of a tapped button are later passed to
     * accountMenuClick.
     */
    @GET("account/menu/get")
    Observable<BaseResponse<AccountMenuResult>> fetchAccountMenuInfo(@Query("account_id") String accountId);

    /**
     * 公众号菜单点击，menu_type 与 menu_key 为菜单项的 type 与 key
     */
    @FormUrlEncoded
    @POST("account/menu/click")
    Observable<BaseResponseInfo> accountMenuClick(@Field("conv_id") long convId,
                                                  @Field("account_id") String accountId,
                                                  @Field("menu_type") String menuType,
                                                  @Field("menu_key") String menuKey);
}
