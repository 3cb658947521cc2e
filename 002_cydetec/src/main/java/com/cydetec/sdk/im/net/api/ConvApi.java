/*
 * Declares the conversation endpoints as a Retrofit interface, covering fetches of detail,
 * members, configuration and the user's list, plus entering and leaving, no-disturb and sticky-top
 * switches, creation, joining, sharing, title, admin and membership changes. GET methods send
 * their arguments as query parameters, and the FormUrlEncoded POST methods send them as form
 * fields. Each call returns an RxJava Observable, so nothing is sent until it is subscribed.
 * Several methods share one path and differ only in the fields they send.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ConvConfigInfo;
import com.cydetec.sdk.im.net.response.ConvConfigList;
import com.cydetec.sdk.im.net.response.ConvDetailResponse;
import com.cydetec.sdk.im.net.response.ConvInfoResult;
import com.cydetec.sdk.im.net.response.ConvListResponse;
import com.cydetec.sdk.im.net.response.ConvMemberListResponse;
import com.cydetec.sdk.im.net.response.ConvShareResult;
import com.cydetec.sdk.im.net.response.DisturbListResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ConvApi {

    /**
     * Returns ConvDetailResponse directly rather than a BaseResponse wrapper, which is the same
     * type createConv yields.
     */
    @GET("conv/detail/fetch")
    Observable<ConvDetailResponse> fetchConvDetail(@Query("conv_id") long convId);

    /**
     * 获取会话成员列表
     *
     * @param convId 会话id
     * @param offset 偏移量
     * @param limit  拉取个数
     * @param shot   是否需要短号信息
     */
    @GET("conv/members/list")
    Observable<ConvMemberListResponse> fetchConvMemberIdList(@Query("conv_id") long convId, @Query("offset") int offset, @Query("limit") int limit, @Query("short") int shot);

    /**
     * 获取会话成员信息列表
     *
     * @param convId 会话id
     * @param offset 偏移量
     * @param limit  拉取个数
     */
    @GET("conv/members/list")
    Observable<ConvMemberListResponse> fetchConvMemberList(@Query("conv_id") long convId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 进入群会话
     *
     * @param convId 会话ID
     */
    @FormUrlEncoded
    @POST("conv/enter")
    Observable<BaseResponseInfo> enterConv(@Field("conv_id") long convId);

    /**
     * 离开群会话
     *
     * @param convId 会话ID
     */
    @FormUrlEncoded
    @POST("conv/leave")
    Observable<BaseResponseInfo> leaveConv(@Field("conv_id") long convId);

    @GET("conv/config/get")
    Observable<BaseResponse<ConvConfigInfo>> fetchConvConfigInfo(@Query("conv_id") long convId);

    /**
     * Pages the user's conversation list by offset and limit. Both go out as given, with no check
     * here for zero or negative values.
     */
    @GET("user/conv/list")
    Observable<ConvListResponse> getConvList(@Query("offset") int offset, @Query("limit") int limit);

    @GET("nodisturb/list")
    Observable<BaseResponse<DisturbListResult>> fetchDisturbList();

    /**
     * setDisturb and setConvStickyTop send the same conv_id and op_type pair to different paths,
     * so each switch is set independently.
     */
    @FormUrlEncoded
    @POST("nodisturb/set")
    Observable<BaseResponseInfo> setDisturb(@Field("conv_id") long convId, @Field("op_type") int opType);

    /**
     * Returns the no-disturb and sticky-top lists in one ConvConfigList, whereas fetchDisturbList
     * returns only the no-disturb side.
     */
    @GET("conv/config/list")
    Observable<BaseResponse<ConvConfigList>> syncConvConfigList();

    @FormUrlEncoded
    @POST("stickytop/set")
    Observable<BaseResponseInfo> setConvStickyTop(@Field("conv_id") long convId, @Field("op_type") int opType);

    /**
     * members is sent as a single string field, so the caller must join several members into one
     * value before calling.
     */
    @FormUrlEncoded
    @POST("conv/create")
    Observable<ConvDetailResponse> createConv(
            @Field("members") String members,
            @Field("conv_type") int convType);

    //二维码加群
    @FormUrlEncoded
    @POST("conv/join")
    Observable<BaseResponse<ConvInfoResult>> joinGroupConvByQrcode(
            @Field("sign") String sign
            , @Field("source") String source);

    @GET("conv/share")
    Observable<BaseResponse<ConvShareResult>> fetchGroupConvShareInfo(
            @Query("conv_id") long convId);

    /**
     * Posts to the same conv/join path as joinGroupConvByQrcode, but adds conv_id, share_ucid and
     * ts to sign and source; the set of fields sent is what separates the two join routes.
     */
    @FormUrlEncoded
    @POST("conv/join")
    Observable<BaseResponse<ConvInfoResult>> joinGroupConvByInvitationCard(
            @Field("conv_id") long convId
            , @Field("share_ucid") String shareUcid
            , @Field("ts") long timestamp
            , @Field("sign") String sign
            , @Field("source") String source);

    /**
     * Title and admin changes each send one string form field next to conv_id; this interface does
     * not validate either value.
     */
    @FormUrlEncoded
    @POST("conv/title/set")
    Observable<BaseResponseInfo> setConvTitle(@Field("conv_id") long convId, @Field("title") String title);

    @FormUrlEncoded
    @POST("conv/admin/set")
    Observable<BaseResponseInfo> setConvAdmin(@Field("conv_id") long convId, @Field("admin") String admin);

    /**
     * 添加会话成员
     */
    @FormUrlEncoded
    @POST("conv/members/modify")
    Observable<BaseResponseInfo> addConvMembers(@Field("conv_id") long convId, @Field("add_members") String members);

    /**
     * 删除会话成员
     */
    @FormUrlEncoded
    @POST("conv/members/modify")
    Observable<BaseResponseInfo> delConvMembers(@Field("conv_id") long convId, @Field("del_members") String admin);

}
