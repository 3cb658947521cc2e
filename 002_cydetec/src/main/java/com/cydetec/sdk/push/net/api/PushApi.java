/*
 * Retrofit interface for binding and unbinding a user in the push service's offline push list.
 * Each call posts the same ten form-encoded fields and yields an Observable of BaseResponseInfo.
 * bindPush names its device parameter udid but sends it under the form key uuid, the same key
 * unBindPush uses.
 */
package com.cydetec.sdk.push.net.api;

import com.cydetec.sdk.push.bean.BaseResponseInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PushApi {

    /**
     * Shared constants; neither endpoint method reads them itself.
     */
    String PUSH_RPCID = "appPush";
    String PUSH_PARAM_ALL = "*";

    /**
     * 绑定用户到指定的推送列表中
     */
    @FormUrlEncoded
    @POST("api/public/set_offline_push_param")
    Observable<BaseResponseInfo> bindPush(@Field("appid") String appId,
            @Field("appkey") String appKey,
            @Field("ucid") String ucid,
            @Field("access_token") String accessToken,
            @Field("uuid") String udid,
            @Field("method") String method,
            @Field("param") String param,
            @Field("rpcid") String rpcid,
            @Field("timeout") long timeout,
            @Field("dont_route") boolean dont_route);

    /**
     * 解绑指定列表下的用户token
     */
    @FormUrlEncoded
    @POST("api/public/unset_offline_push_param")
    Observable<BaseResponseInfo> unBindPush(@Field("appid") String appId,
            @Field("appkey") String appKey,
            @Field("ucid") String ucid,
            @Field("access_token") String accessToken,
            @Field("uuid") String uuid,
            @Field("method") String method,
            @Field("param") String param,
            @Field("rpcid") String rpcid,
            @Field("timeout") long timeout,
            @Field("dont_route") boolean dont_route);

}
