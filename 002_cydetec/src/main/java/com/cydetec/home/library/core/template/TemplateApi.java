/*
 * Retrofit endpoints for contract templates. One sends a form-encoded POST with the contract
 * subject as a single formData string plus any extra form fields. The other sends a GET to a full
 * URL given by the caller, with query parameters, to fetch dropdown options.
 */
package com.cydetec.home.library.core.template;

import com.cydetec.home.library.core.model.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TemplateApi {

    /**
     * 上传合同主体
     */
    @FormUrlEncoded
    @POST("contract/subject/create.json")
    HttpCall<Result> uploadMainContract(@Field("formData") String templateFieldVoStr,
                                                        @FieldMap Map<String, String> params);

    /**
     * 获取模板下拉列表内容
     */
    @GET
    HttpCall<Result<TemplateInputItemVo.SelectVo>> getHousePapersSelect(@Url String url, @QueryMap Map<String, String> map);
}
