/*
 * Retrofit interface with one GET call returning a Result-wrapped UserStoreVo through HttpCall.
 */
package com.cydetec.home.common.puzzle;

import com.cydetec.home.common.puzzle.model.UserStoreVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;

public interface PuzzleApi {

    /**
     * 拼图门店信息卡片接口
     */
    @GET("user/store/detail.json")
    HttpCall<Result<UserStoreVo>> getStoreDetail();
}
