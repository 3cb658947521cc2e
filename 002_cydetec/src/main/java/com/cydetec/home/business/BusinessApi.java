/*
 * Declares the Retrofit HTTP endpoints for business opportunities: detail lookup, search selection
 * configs, suggestions, keyword history, a paged card list, contact and feedback recording, and
 * red-point polling. GET methods send their arguments as query parameters, and POST methods send
 * them as form-encoded fields. Every call returns an HttpCall wrapping a Result, so the caller
 * must unwrap the payload and check for nulls. LoopHandler builds an instance through
 * ServiceGenerator.createService and calls loopRedPoint on a timer.
 */
package com.cydetec.home.business;

import com.cydetec.home.business.bean.BusinessDetailBean;
import com.cydetec.home.business.bean.BusinessFeedback;
import com.cydetec.home.business.bean.BusinessKeywordBean;
import com.cydetec.home.business.bean.BusinessListBean;
import com.cydetec.home.business.bean.BusinessRedPointBean;
import com.cydetec.home.business.bean.BusinessSuggestionBean;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Type codes go out as a String for detail, contact and feedback calls but as an int for
 * selections and suggestions, so int values such as BusinessType.getTypeValue() fit only the int
 * ones. getBusinessList sends page and pageSize beside every entry of conditionMap as extra form
 * fields. loopRedPoint expects lastRefreshTime in milliseconds, the unit LoopHandler takes from
 * System.currentTimeMillis().
 */
public interface BusinessApi {
    // 商机详情
    @GET("/api/shangji/browse")
    HttpCall<Result<BusinessDetailBean>> getBusinessDetail(@Query("shangjiTypeCode") String typeCode, @Query("shangjiId")String shangjiId);

    // 获取商机查询联动
    @GET("/api/shangji/selections")
    HttpCall<Result<HouseSearchConfigVo>> getSelectionConfig(@Query("shangjiTypeCode")int type);
    // 获取商机查询更多
    @GET("/api/shangji/selectionsMore")
    HttpCall<Result<HouseSearchConfigVo>> getSelectionMoreConfig(@Query("shangjiTypeCode")int type);

    // 商机查询sug
    @GET("/api/shangji/suggestion")
    HttpCall<Result<ListVo<BusinessSuggestionBean>>> getBusinessSearchSuggestion(@Query("shangjiTypeCode") int type, @Query("keyword") String keyword);

    // 获取商机查询历史关键词
    @GET("/api/shangji/keywords")
    HttpCall<Result<BusinessKeywordBean>> getBusinessKeywords();

    // 添加商机查询历史关键词
    @FormUrlEncoded
    @POST("/api/shangji/keywords/add")
    HttpCall<Result> addBusinessKeywords(@Field("keywords")String keywords);

    // 商机列表
    @FormUrlEncoded
    @POST("/api/shangji/listCards")
    HttpCall<Result<ListVo<BusinessListBean>>> getBusinessList(@Field("page")int page, @Field("pageSize")int pageSize, @FieldMap Map<String, String> conditionMap);

    // 商机详情点击记录接口
    @FormUrlEncoded
    @POST("/api/shangji/contact")
    HttpCall<Result>  recordContact(@Field("shangjiTypeCode")String shangjiTypeCode, @Field("shangjiId")String shangjiId);

    // 提交商机反馈组件
    @FormUrlEncoded
    @POST("/api/shangji/contact/feedback")
    HttpCall<Result>  postFeedback(@Field("shangjiTypeCode")String shangjiTypeCode, @Field("shangjiId")String shangjiId,
                                   @Field("feedbackId") String feedbackId, @Field("feedbackContent")String feedbackContent);
    // 获取反馈组件list
    @GET("/api/shangji/contact/feedback/selections")
    HttpCall<Result<BusinessFeedback>>  getFeedbackList();

    // 轮询商机红点
    @GET("/api/shangji/xiaohongdian")
    HttpCall<Result<BusinessRedPointBean>> loopRedPoint(@Query("lastRefreshTime") long lastRefreshTime);
}
