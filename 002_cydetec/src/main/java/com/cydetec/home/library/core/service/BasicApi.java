/*
 * Retrofit interface with three calls that each take a complete URL through @Url instead of a
 * fixed path: a GET returning a Result, a streamed GET returning the raw body, and a multipart
 * POST upload.
 */
package com.cydetec.home.library.core.service;

import android.support.annotation.Nullable;

import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.UploadResultVo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BasicApi {

    @GET
    HttpCall<Result> requestUrl(@Url String url);

    @GET
    @Streaming
    HttpCall<ResponseBody> downloadFile(@Url String file);

    /**
     * The image part is sent first, and the list adds extra parts when it is not null.
     */
    @Multipart
    @POST
    HttpCall<Result<UploadResultVo>> uploadFile(@Url String url,@Part MultipartBody.Part imgFile, @Part @Nullable List<MultipartBody.Part> requestBodyMap);
}
