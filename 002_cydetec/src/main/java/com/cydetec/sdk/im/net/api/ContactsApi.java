/*
 * Declares the follow-related HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable, so a request is sent only once something subscribes, and the result arrives
 * wrapped in BaseResponse or BaseResponseInfo.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.FollowMemberListResult;
import com.cydetec.sdk.im.net.response.FollowStatusResult;
import com.cydetec.sdk.im.net.response.FollowTagListResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ContactsApi {

    /**
     * Pages the followed members of one tag. Offset and limit go out unchanged as query
     * parameters, so the caller advances offset itself.
     */
    @GET("follow/list")
    Observable<BaseResponse<FollowMemberListResult>> fetchFollowMemberList(@Query("tag_id") int tagId, @Query
            ("offset") int offset, @Query("limit") int limit);

    @GET("follow/tag/list")
    Observable<BaseResponse<FollowTagListResult>> fetchFollowTagList();

    @GET("follow/get")
    Observable<BaseResponse<FollowStatusResult>> searchFollowStatus(@Query("ucids") String ids);

    /**
     * Sends ucid and op_type as form fields in the POST body; this interface puts no bound on
     * opType.
     */
    @FormUrlEncoded
    @POST("follow/set")
    Observable<BaseResponseInfo> setFollowing(@Field("ucid") String ucid, @Field("op_type") int opType);
}
