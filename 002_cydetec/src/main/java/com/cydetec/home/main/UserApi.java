/*
 * Declares the Retrofit endpoints for login, logout, session data and phone changes. Each method
 * returns an HttpCall wrapping the server's Result. SplashScreenActivity enqueues the config, user
 * info, secret and H5 address calls.
 */
package com.cydetec.home.main;

import com.cydetec.home.library.core.model.AppH5AddressInfo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @FormUrlEncoded
    @POST("passport/login.json")
    HttpCall<Result<LoginInfo>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("deviceId") String meid);

    /**
     * Paths starting with a slash resolve against the base URL's host root, while the passport
     * paths resolve relative to the base URL's path.
     */
    @POST("/api/user/app/tabs")
    HttpCall<Result<ConfigInfoVo>> getConfig();

    @POST("/api/user/app/info")
    HttpCall<Result<UserInfo>> getUserInfo();

    /**
     * Returns a raw Result, so callers get no typed data.
     */
    @POST("passport/logout.json")
    HttpCall<Result> logout();

    @GET("/api/house/config/getAppH5Address")
    HttpCall<Result<AppH5AddressInfo>> getAppH5AddressInfo();

    /**
     * 获取当前设备的加密密钥
     */
    @GET("/api/home/address/apply/secret")
    HttpCall<Result<SecretBean>> getSecretInfo(@Query("MEID") String MEID);

    /**
     * 重置手机
     */
    @FormUrlEncoded
    @POST("/api/user/mobile/reset")
    HttpCall<Result> resetMobile(@Field("newMobile")String newMobile,@Field("checkCode")String checkCode);

    @FormUrlEncoded
    @POST("/api/user/app/userChangeCode/get")
    HttpCall<Result> sendUserCodeSms(@Field("mobile") String mobile);



}
