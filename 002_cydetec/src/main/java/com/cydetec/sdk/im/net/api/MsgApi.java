/*
 * Declares the message endpoints as a Retrofit interface, covering incremental sync by cursor,
 * paged history per conversation, polling and time configuration, read marking, sending and
 * recall. Each method returns an RxJava Observable that issues its request only when subscribed.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ConvMsgRecordResponse;
import com.cydetec.sdk.im.net.response.MsgConfigResponse;
import com.cydetec.sdk.im.net.response.MsgListResponse;
import com.cydetec.sdk.im.net.response.MsgSendResponse;
import com.cydetec.sdk.im.net.response.TimeConfigInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MsgApi {
    /**
     * 同步消息
     *
     * @param seq          最近拉取的一次消息的游标
     * @param trigger      触发本次同步的原因
     * @param fetchNewConv 是否需要拉取会话
     */
    @GET("msg/sync")
    Observable<MsgListResponse> syncMsg(
            @Query("seq") int seq,
            @Query("trigger") String trigger,
            @Query("fetch_new_conv") int fetchNewConv);

    /**
     * max_send_time bounds the send time of the returned page and limit caps its size; both are
     * passed through unchanged.
     */
    @GET("msg/list")
    Observable<ConvMsgRecordResponse> fetchConvMsgRecord(
            @Query("conv_id") long convId
            , @Query("max_send_time") long maxSendTime
            , @Query("limit") int limit);

    /**
     * Poll configuration comes back as a MsgConfigResponse, while time configuration comes back
     * wrapped in BaseResponse.
     */
    @GET("config/sync")
    Observable<MsgConfigResponse> syncMsgPollConfig();

    @GET("time/sync")
    Observable<BaseResponse<TimeConfigInfo>> syncTimeConfig();

    /**
     * Sends conv_id and msg_id as form fields to mark a message of that conversation as read.
     */
    @FormUrlEncoded
    @POST("msg/read")
    Observable<BaseResponseInfo> markRead(
            @Field("conv_id") long convId,
            @Field("msg_id") long msgId);

    /**
     * 发送消息
     *
     * @param convId          会话id
     * @param msgPayload      IM文档里定义
     * @param msgAttr         扩展消息（没有可传{}）
     */
    @FormUrlEncoded
    @POST("msg/send")
    Observable<MsgSendResponse> sendMsg(
            @Field("conv_id") long convId,
            @Field("msg_local_id") long msgLocalId,
            @Field("msg_type") int msgType,
            @Field("msg_payload") String msgPayload,
            @Field("msg_attr") String msgAttr);

    /**
     * Recall identifies the message by the same conv_id and msg_id pair as markRead, so it needs
     * the server-side msg_id, not the local one.
     */
    @FormUrlEncoded
    @POST("msg/recall")
    Observable<BaseResponseInfo> withdrawMsg(
            @Field("conv_id") long convId,
            @Field("msg_id") long msgId);

}
