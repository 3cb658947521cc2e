package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.net.response.ImageUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit service for uploading the image of an image message.
 */
public interface ImageApi {

    /**
     * Multipart upload: the conversation id as a form part, the file as the part named "image".
     */
    @Multipart
    @POST("image/upload")
    Observable<ImageUploadResponse> uploadImage(@Part("conv_id") RequestBody convId,
                                                @Part MultipartBody.Part image);
}
