package com.cydetec.home.house.api;

import com.cydetec.home.house.bean.add.AddFollowVo;
import com.cydetec.home.house.bean.add.HouseAddConfigVo;
import com.cydetec.home.house.bean.add.HouseAddressVo;
import com.cydetec.home.house.bean.add.HouseCodeInfoVo;
import com.cydetec.home.house.bean.add.HousePhotoUploadResult;
import com.cydetec.home.house.bean.detail.HouseAddCheckInfo;
import com.cydetec.home.house.bean.detail.HouseContactInfoVo;
import com.cydetec.home.house.bean.detail.HouseDetailMoreVo;
import com.cydetec.home.house.bean.detail.HouseDetailVo;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;
import com.cydetec.home.house.bean.detail.HouseJigSawBean;
import com.cydetec.home.house.bean.detail.HouseKeyInfoVo;
import com.cydetec.home.house.bean.detail.HouseMaintainVo;
import com.cydetec.home.house.bean.detail.HouseModifyVo;
import com.cydetec.home.house.bean.detail.HouseSearchStoreVo;
import com.cydetec.home.house.bean.detail.HouseShowVo;
import com.cydetec.home.house.bean.detail.HouseStatusVo;
import com.cydetec.home.house.bean.detail.HouseSurveyInfoVo;
import com.cydetec.home.house.bean.detail.PriceChangeVo;
import com.cydetec.home.house.bean.search.SugItem;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <p>
 * 房源列表接口
 */
public interface HouseSourceApi {

    /**
     * 房源列表
     * api/house/search/data
     */
    @POST(value = "api/house/search/data")
    @FormUrlEncoded
    HttpCall<Result<ListVo<HouseSourceListVo>>> getHouseSourceList(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize, @FieldMap Map<String, String> filter
    );

    /**
     * 选择房源列表
     * api/house/search/data
     */
    @POST(value = "api/house/search/data")
    @FormUrlEncoded
    HttpCall<Result<ListVo<HouseSelectListVo>>> getHouseSelectList(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize, @FieldMap Map<String, String> filter
    );

    /**
     * 获取查询条件配置信息
     * GET /api/house/delegation/list/base/property/config
     */
    @GET(value = "api/house/delegation/list/base/property/config")
    HttpCall<Result<HouseSearchConfigVo>> getHouseSourceSearchConfig(
            @Query("delegationType") int delegationType
    );

    /**
     * 获取查询更多条件配置信息
     * GET /api/house/delegation/list/more/property/config
     */
    @GET(value = "api/house/delegation/list/more/property/config")
    HttpCall<Result<HouseSearchConfigVo>> getHouseMoreFilter(
            @Query("delegationType") int delegationType
    );

    /**
     * 房源搜索sug接口
     * GET /api/house/search/suggestion
     */
    @GET(value = "api/house/search/suggestion")
    HttpCall<Result<ListVo<SugItem>>> getHouseSourceSearchSug(
            @Query("q") String q,
            @Query("delegationType") int delegationType
    );

    /**
     * 房源详情
     * api/house/detail/view
     */
    @GET(value = "api/house/detail/view")
    HttpCall<Result<HouseDetailVo>> getHouseDetail(
            @Query("houseDelegationId") String houseDelegationId
    );

    /**
     * 房源详情基础信息
     * GET /api/house/detail/view/basic
     */
    @GET("api/house/detail/view/basic")
    HttpCall<Result<ListVo<HouseDetailMoreVo>>> getHouseDetailBase(
            @Query("houseDelegationId") String houseDelegationId);

    /**
     * 房源详情维护信息
     * GET /api/house/detail/view/maintain
     */
    @GET("api/house/detail/view/maintain")
    HttpCall<Result<ListVo<HouseDetailMoreVo>>> getHouseDetailMaintain(
            @Query("houseDelegationId") String houseDelegationId);

    /**
     * 查询房源跟进
     * GET /api/house/detail/view/follow
     */
    @GET("api/house/detail/view/follow")
    HttpCall<Result<ListVo<HouseFollowInfoVo>>> getFollowList(
            @Query("houseDelegationId") String houseDelegationId,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex);

    /**
     * 查询房源维护信息
     * GET /api/house/operation/getMaintainInfo
     */
    @GET("api/house/operation/getMaintainInfo")
    HttpCall<Result<HouseMaintainVo>> getMaintainInfo(@Query("houseDelegationId") String houseDelegationId);

    /**
     * 更新房源维护信息
     * POST /api/house/operation/updateMaintainInfo
     */
    @POST("api/house/operation/updateMaintainInfo")
    @FormUrlEncoded
    HttpCall<Result> updateMaintainInfo(@Field("houseDelegationId") String houseDelegationId,
                                        @Field("delegationResource1") String delegationResource1,
                                        @Field("delegationResource2") String delegationResource2,
                                        @Field("fitmentStatus") String fitmentStatus,
                                        @Field("houseCurrentState") String houseCurrentState,
                                        @Field("sellReason") String sellReason,
                                        @Field("deliveryDate") String deliveryDate,
                                        @Field("pledgeStatus") String pledgeStatus,
                                        @Field("repayWay") String repayWay,
                                        @Field("isCommon") String isCommon,
                                        @Field("earliestEntryTime") String earliestEntryTime,
                                        @Field("rentHouseType") String rentHouseType,
                                        @Field("rentTerm") String rentTerm,
                                        @Field("payRentType") String payRentType,
                                        @Field("renterDemand") String renterDemand,
                                        @Field("otherRnterDemand") String otherRnterDemand,
                                        @Field("brokerageWay") String brokerageWay,
                                        @Field("isOwner") String isOwner);

    /**
     * 查询房源价格变更记录
     * GET /api/house/detail/view/priceChange
     */
    @GET("api/house/detail/view/priceChange")
    HttpCall<Result<ListVo<PriceChangeVo>>> getHousePriceChangeList(
            @Query("houseDelegationId") String houseDelegationId);

    /**
     * 查询房源带看日志
     * GET /api/house/detail/view/showing
     */
    @GET("api/house/detail/view/showing")
    HttpCall<Result<ListVo<HouseShowVo>>> getHouseShowHistory(@Query("houseDelegationId") String houseDelegationId,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    /**
     * 房源勘查信息
     * GET /api/house/prospect
     */
    @GET("api/house/prospect")
    HttpCall<Result<HouseSurveyInfoVo>> getSurveyDetail(@Query("houseDelegationId") String houseId);

    /**
     * 获取钥匙信息
     * GET /api/house/key
     */
    @GET("api/house/key")
    HttpCall<Result<HouseKeyInfoVo>> getKeyInfo(@Query("houseDelegationId") String houseId);


    /**
     * 归还钥匙
     * POST /api/house/key/return
     */
    @POST("api/house/key/return")
    @FormUrlEncoded
    HttpCall<Result> returnKeyInfo(@Field("houseDelegationId") String houseId,
                                   @Field("returnReason") String reason);


    /**
     * 更新钥匙
     * POST /api/house/key/update
     */
    @POST("api/house/key/update")
    @FormUrlEncoded
    HttpCall<Result> updateKeyInfo(@Field("houseDelegationId") String houseDelegationId,
                                   @Field("keySetNum") int keySetNum,
                                   @Field("keyNum") int keyNum,
                                   @Field("orgCode") String orgCode);


    /**
     * 获取拼图信息
     * api/house/prospect/jigsaw
     */
    @GET("api/house/prospect/jigsaw")
    HttpCall<Result<HouseJigSawBean>> getJigSaw(@Query("houseDelegationId") String houseDelegationId);

    /**
     * 勘查修改（上传照片）
     * POST /api/house/prospect/update
     */
    @POST("api/house/prospect/update")
    @FormUrlEncoded
    Observable<Result> modifyHousePhoto(@Field("houseDelegationId") String houseDelegationId,
                                        @Field("imagePaths") String imagePaths);

    /**
     * 上传照片
     * POST  common/file/create.json
     */
    @POST("common/file/create.json")
    @Multipart
    Observable<Result<HousePhotoUploadResult>> createHousePhoto(@Part MultipartBody.Part part);

    /**
     * 查询门店搜索结果
     * GET api/user/org/sug
     */
    @GET("api/user/org/sug")
    HttpCall<Result<HouseSearchStoreVo>> searchHouseStore(@Query("name") String name, @Query("orgType") int orgType);

    /**
     * 调整等级
     * POST  api/house/operation/updateGrade
     */
    @POST("api/house/operation/updateGrade")
    @FormUrlEncoded
    HttpCall<Result> modifyGradle(@Field("houseDelegationId") String houseDelegationId,
                                  @Field("houseGrade") String houseGrade);

    /**
     * 调整价格
     * POST  api/house/operation/updatePrice
     */
    @POST("api/house/operation/updatePrice")
    @FormUrlEncoded
    HttpCall<Result> modifyPrice(@Field("houseDelegationId") String houseDelegationId,
                                 @Field("price") String price);

    /**
     * 收藏/取消收藏
     * POST  api/house/operation/interest
     */
    @POST("api/house/operation/interest")
    @FormUrlEncoded
    HttpCall<Result> changeHouseFocus(@Field("houseDelegationId") String houseDelegationId,
                                      @Field("status") int status);


    /**
     * 获取系统内跟进方式列表
     * GET /api/house/follow/getFollowCategory
     */
    @GET("api/house/follow/getFollowCategory")
    HttpCall<Result<ListVo<AddFollowVo>>> getFollowWay();

    /**
     * 发布跟进
     * POST  api/house/follow/create
     */
    @POST("api/house/follow/create")
    @FormUrlEncoded
    HttpCall<Result> updateHouseFollow(@Field("houseDelegationId") String houseDelegationId,
                                       @Field("followCategoryId") String followCategoryId,
                                       @Field("followComment") String followComment);


    /**
     * 获取房源联系人
     * GET  api/house/operation/show/phone
     */
    @GET("api/house/operation/show/phone")
    HttpCall<Result<HouseContactInfoVo>> getContactInfo(@Query("houseDelegationId") String houseDelegationId);


    /**
     * 获取房源详细地址以及经纬度
     * GET api/house/operation/show/address
     */
    @GET(value = "api/house/operation/show/address")
    HttpCall<Result<HouseAddressVo>> getHouseAddress(@Query("houseDelegationId") String houseId);

    /**
     * 获取房源状态详细信息
     * GET api/house/operation/getDelegationStatus
     */
    @GET(value = "api/house/operation/getDelegationStatus")
    HttpCall<Result<HouseStatusVo>> getStatusInfo(@Query("houseDelegationId") String houseId);

    /**
     * 修改房源状态
     * POST api/house/operation/updateDelegationStatus
     */
    @POST(value = "api/house/operation/updateDelegationStatus")
    @FormUrlEncoded
    HttpCall<Result> updateStatusInfo(@Field("houseDelegationId") String houseId,
                                      @Field("delegationStatus") int statusId,
                                      @Field("dealChannel") String dealChannel,
                                      @Field("dealPrice") String dealPrice);


    /**
     * 根据delegationId获取房源详情
     * GET api/house/delegation/updating/info
     */
    @GET(value = "api/house/delegation/updating/info")
    HttpCall<Result<HouseModifyVo>> getHouseBaseDetail(@Query("houseDelegationId") String houseDelegationId);


    /**
     * 保存房源基础信息
     * POST api/house/delegation/update
     */
    @POST(value = "api/house/delegation/update")
    @FormUrlEncoded
    HttpCall<Result> saveHouseBaseInfo(@Field("houseDelegationId") long houseDelegationId,
                                       @Field("bedroomAmount") int bedroomAmount,
                                       @Field("livingRoomAmount") int livingRoomAmount,
                                       @Field("kitchenAmount") int kitchenAmount,
                                       @Field("bathroomAmount") int bathroomAmount,
                                       @Field("houseArea") String houseArea,
                                       @Field("houseOrientation") String houseOrientation,
                                       @Field("ownerName") String ownerName,
                                       @Field("ownerPhone") String ownerPhone,
                                       @Field("ownerTel") String ownerTel);


    /**
     * 校验房源委托
     * GET api/house/delegation/check
     */
    @GET(value = "api/house/delegation/check")
    HttpCall<Result<HouseAddCheckInfo>> checkHolder(@Query("delegationType") int delegationType,
                                                    @Query("standardHouseId") String standardHouseId,
                                                    @Query("address") String address);


    /**
     * 获取房源添加页面配置信息
     * GET api/house/property/config
     */
    @GET(value = "api/house/property/config")
    HttpCall<Result<HouseAddConfigVo>> getAddHouseConfig(@Query("delegationResource") int delegationResource);

    /**
     * 创建房源
     * POST api/house/delegation/save
     */
    @POST(value = "api/house/delegation/save")
    @FormUrlEncoded
    HttpCall<Result<HouseCodeInfoVo>> loadHouseAdd(@Field("delegationType") int delegationType,
                                                   @Field("standardHouseId") String standardHouseId,
                                                   @Field("bedroomAmount") int bedroomAmount,
                                                   @Field("livingRoomAmount") int livingRoomAmount,
                                                   @Field("kitchenAmount") int kitchenAmount,
                                                   @Field("bathroomAmount") int bathroomAmount,
                                                   @Field("houseArea") String houseArea,
                                                   @Field("houseOrientation") String houseOrientation,
                                                   @Field("sellPrice") String sellPrice,
                                                   @Field("rentPrice") String rentPrice,
                                                   @Field("rentHouseType") String rentHouseType,
                                                   @Field("earliestEntryTime") String earliestEntryTime,
                                                   @Field("delegationResourceSup") String delegationResourceSup,
                                                   @Field("delegationResourceSub") String delegationResourceSub,
                                                   @Field("houseGrade") String houseGrade,
                                                   @Field("houseCurrentState") String houseCurrentState,
                                                   @Field("ownerName") String ownerName,
                                                   @Field("ownerPhone") String ownerPhone,
                                                   @Field("ownerTel") String ownerTel,
                                                   @Field("houseAddressApplyProcessId") String houseAddressApplyProcessId,
                                                   @Field("businessOpportunityId") String businessOpportunityId,
                                                   @Field("businessOpportunityType") String businessOpportunityType,
                                                   @Field("address") String address
    );

    /**
     * 保存房源跟进
     * POST api/house/follow/create
     */
    @POST(value = "api/house/follow/create")
    @FormUrlEncoded
    HttpCall<Result> writeFollow(@Field("houseDelegationId") String houseDelegationId,
                                 @Field("followCategoryId") int followCategoryId,
                                 @Field("followComment") String comment);
}
