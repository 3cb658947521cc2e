/*
 * Declares the port module's HTTP endpoints as a Retrofit interface, and every method returns an
 * HttpCall wrapping a Result. The material endpoints cover options, search, suggestion and detail.
 * The info endpoints cover options, search, suggestion, publish, refresh and title check, and
 * there is one index endpoint for the home screen. Both search methods are form-encoded POSTs that
 * send page and pageSize as fields and spread any extra filter entries into the form through
 * FieldMap, so a filter map's keys become form field names.
 */
package com.cydetec.home.port.api;

import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.port.model.MatrialInfoListVo;
import com.cydetec.home.port.model.PortMainBean;
import com.cydetec.home.port.model.PortMaterialDetailBean;
import com.cydetec.home.port.model.PortSearchConfigVo;
import com.cydetec.home.port.model.PortSugItem;
import com.cydetec.home.port.model.PortTitleSensitiveBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * PortFilterFragment picks the options endpoint by port type: material options for the
 * all-materials type and info options for the my-publish type. PortMainFragment uses only the
 * index endpoint.
 */
public interface PortApi {
    // 附加房源信息获取筛选条件
    @GET("/api/material/options")
    HttpCall<Result<PortSearchConfigVo>> getMatrialFilterConfig();

    // 房源信息筛选
    @FormUrlEncoded
    @POST("/api/material/search")
    HttpCall<Result<ListVo<MatrialInfoListVo>>> getMaterialList(@Field("page") int page,
                                                                @Field("pageSize") int pageSize, @FieldMap Map<String, String> params);

    // 附加房源信息sug
    @GET("/api/material/suggestion")
    HttpCall<Result<ListVo<PortSugItem>>> getMatritalSearchSug(@Query("keyword") String keyword);


    // 附加房源信息获取筛选条件
    @GET("/api/info/options")
    HttpCall<Result<PortSearchConfigVo>> getInfoFilterConfig();

    // 房源信息筛选
    @FormUrlEncoded
    @POST("/api/info/search")
    HttpCall<Result<ListVo<MatrialInfoListVo>>> getInfoList(@Field("page") int page,
                                                            @Field("pageSize") int pageSize, @FieldMap Map<String, String> params);
    // 房源信息sug
    @GET("/api/info/suggestion")
    HttpCall<Result<ListVo<String>>> getInfoSearchSug(@Query("keyword") String keyword);
    // 房源信息发布
    @FormUrlEncoded
    @POST("/api/info/publish")
    HttpCall<Result> postPortHouse(@Field("delegationId") String houseDelegationId,
                                   @Field("title") String title);
    // 房源信息刷新
    @GET("/api/info/refresh")
    HttpCall<Result<MatrialInfoListVo>> refreshInfo(@Query("infoId") String houseDelgationId2);

    // 素材详情
    @GET("/api/material/detail")
    HttpCall<Result<PortMaterialDetailBean>> getPortMaterialDetail(@Query("houseDelegationId") String houseDelegationId);

    /* 首页接口*/
    @GET("/api/index/mainInfo")
    HttpCall<Result<PortMainBean>> getPortMianData();

    /*敏感信息校验*/
    @GET("/api/info/titleCheck")
    HttpCall<Result<PortTitleSensitiveBean>> getSensitive(@Query("title") String title);

}
