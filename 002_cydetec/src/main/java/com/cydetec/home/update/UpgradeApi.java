/*
 * Retrofit interface with a single GET to common/version.json, returning VersionInfoVo wrapped in
 * Result through HttpCall.
 */
package com.cydetec.home.update;

import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.update.bean.VersionInfoVo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;

public interface UpgradeApi {

    /**
     * 检查更新
     */
    @GET("common/version.json")
    HttpCall<Result<VersionInfoVo>> getAppUpdateResult();
}
