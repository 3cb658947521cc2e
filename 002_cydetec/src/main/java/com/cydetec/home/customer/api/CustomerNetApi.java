/*
 * Declares the Retrofit endpoints for the customer module, covering tag and list queries, customer
 * detail, follow-up trail, showing detail, contact phone, broker suggestions, status changes and
 * create or edit forms. Each method returns an HttpCall wrapping a Result whose payload is one of
 * the beans in this package, or a bare Result for writes. List and trail queries take a page
 * number and page size plus a free-form QueryMap for extra filters. Writes are form-encoded POSTs.
 * Several broker endpoints have manager counterparts under api/customer/up or search/manager that
 * take the same parameters.
 */
package com.cydetec.home.customer.api;

import com.cydetec.home.customer.bean.CustomerCompanion;
import com.cydetec.home.customer.bean.CustomerDetailBaseBean;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.customer.bean.CustomerFeedbackBean;
import com.cydetec.home.customer.bean.CustomerFollowDetailBean;
import com.cydetec.home.customer.bean.CustomerIdBean;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.customer.bean.CustomerSelectTagBean;
import com.cydetec.home.customer.bean.CustomerSuggestionBean;
import com.cydetec.home.customer.bean.CustomerTelBean;
import com.cydetec.home.customer.bean.InsertOptionsBean;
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
import retrofit2.http.QueryMap;

public interface CustomerNetApi {
    /**
     * The same delegateType value is sent here and to the list queries below, so the tags returned
     * match the list being filtered.
     */
    @GET("api/customer/listStep")
    HttpCall<Result<CustomerSelectTagBean>> getCustomerSelectTags(@Query("delegateType") int searchType);

    /**
     * The fixed query fields come first and the map's entries are appended as further query
     * parameters; Retrofit rejects a null key or value in a QueryMap with an
     * IllegalArgumentException.
     */
    @GET("api/customer/search/broker")
    HttpCall<Result<ListVo<CustomerItemBean.ListBean>>> getBrokerCustomerList(@Query("delegateType") int searchType, @Query("step") int step,
                                                                              @Query("pageNum") int currentPage,
                                                                              @Query("pageSize") int pageSize, @QueryMap Map<String, String> paramsMap);

    /**
     * Both detail calls take the same id and decode into CustomerDetailBaseBean, so the simple
     * variant fills whatever subset of its fields the server sends.
     */
    @GET("api/customer/detail")
    HttpCall<Result<CustomerDetailBaseBean>> getDetailBaseData(@Query("id") long customerId);

    @GET("api/customer/simpleDetail")
    HttpCall<Result<CustomerDetailBaseBean>> getSimpleBaseData(@Query("id") long customerId);

    /**
     * Pages through follow-up records for one customer; the paging fields come back inside
     * CustomerDetailTrailBean rather than a ListVo.
     */
    @GET("api/customer/follow/searchMaintenance")
    HttpCall<Result<CustomerDetailTrailBean>> getTrailData(@Query("customerId") long customerId,
                                                           @Query("pageNum") int currentPage,
                                                           @Query("pageSize") int pageSize, @QueryMap Map<String, String> paramsMap);

    @GET("api/showing/detail")
    HttpCall<Result<CustomerFollowDetailBean>> getFollowDetail(@Query("showingId") long showingId);

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * dropping any path segment the base URL carries; the other endpoints without a slash are
     * appended to it.
     */
    @GET("/api/showing/search/ucid")
    HttpCall<Result<CustomerCompanion>> getCustomerCompanion(@Query("houseId") String houseId);

    /**
     * Returns the customer's phone in CustomerTelBean, separately from the detail call.
     */
    @GET("api/customer/contactWay")
    HttpCall<Result<CustomerTelBean>> getContractData(@Query("customerId") long customerId);

    /**
     * Looks up brokers matching the typed key and returns them as userId and name pairs.
     */
    @GET("api/customer/manager/sugBroker")
    HttpCall<Result<CustomerSuggestionBean>> getSuggestionData(@Query("key") String key);

    /**
     * The customer id is posted under the businessId field name.
     */
    @FormUrlEncoded
    @POST("api/customer/follow/create")
    HttpCall<Result> postFollowInfo(@Field("businessId") long customerId,
                                    @Field("createdUcId") long createdUcId,
                                    @Field("appId") int appId,
                                    @Field("delegateType") int delegateType,
                                    @Field("comment") String comment);

    /**
     * The status-change endpoints take customerId as a String, while the read endpoints take a
     * long.
     */
    @FormUrlEncoded
    @POST("api/customer/change/invalid")
    HttpCall<Result> postInvalidInfo(@Field("customerId") String customerId,
                                     @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/customer/change/closed")
    HttpCall<Result> postDealInfo(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("api/customer/change/maintain")
    HttpCall<Result> postMaintainInfo(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("api/customer/change/deposit")
    HttpCall<Result> postDepositInfo(@Field("customerId") String customerId);

    @GET("/api/showing/create/options")
    HttpCall<Result<CustomerFeedbackBean>> getFeedBackType();

    /**
     * Every entry in the map becomes one form field; no fixed fields are added.
     */
    @FormUrlEncoded
    @POST("/api/showing/create")
    HttpCall<Result> postCustomerShow(@FieldMap Map<String, String> paramsMap);

    @GET("/api/customer/create/options")
    HttpCall<Result<InsertOptionsBean>> getInsertOptions();

    /**
     * The new customer's id comes back in CustomerIdBean.
     */
    @FormUrlEncoded
    @POST("api/customer/create")
    HttpCall<Result<CustomerIdBean>> postCustomerAddInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * The id is sent as its own field next to the map's entries; if the map also holds an id key,
     * both fields are encoded.
     */
    @FormUrlEncoded
    @POST("api/customer/modify")
    HttpCall<Result> postCustomerEditInfo(@Field("id") long id,
                                          @FieldMap Map<String, String> paramsMap);



    /**
     * The manager detail and list calls mirror the broker ones above with the same parameters and
     * result types, differing only in path.
     */
    @GET("api/customer/up/detail")
    HttpCall<Result<CustomerDetailBaseBean>> getManagerDetailBaseData(@Query("id") long customerId);

    @GET("api/customer/up/simpleDetail")
    HttpCall<Result<CustomerDetailBaseBean>> getManagerSimpleBaseData(@Query("id") long customerId);

    @GET("api/customer/search/manager")
    HttpCall<Result<ListVo<CustomerItemBean.ListBean>>> getManagerCustomerList(@Query("delegateType") int searchType, @Query("step") int step,
                                                                              @Query("pageNum") int currentPage,
                                                                              @Query("pageSize") int pageSize, @QueryMap Map<String, String> paramsMap);

    @GET("api/customer/up/follow/searchMaintenance")
    HttpCall<Result<CustomerDetailTrailBean>> getManagerTrailData(@Query("customerId") long customerId,
                                                           @Query("pageNum") int currentPage,
                                                           @Query("pageSize") int pageSize, @QueryMap Map<String, String> paramsMap);

    @GET("api/customer/up/contactWay")
    HttpCall<Result<CustomerTelBean>> getManagerContractData(@Query("customerId") long customerId);

    /**
     * Same form fields as postFollowInfo, posted to the manager path.
     */
    @FormUrlEncoded
    @POST("api/customer/up/follow/create")
    HttpCall<Result> postManagerFollowInfo(@Field("businessId") long customerId,
                                    @Field("createdUcId") long createdUcId,
                                    @Field("appId") int appId,
                                    @Field("delegateType") int delegateType,
                                    @Field("comment") String comment);

}
