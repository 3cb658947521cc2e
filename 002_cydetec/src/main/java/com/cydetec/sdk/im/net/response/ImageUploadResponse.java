package com.cydetec.sdk.im.net.response;

/**
 * Response of the image upload: where the image is now served.
 */
public class ImageUploadResponse extends BaseResponse<UserSendImageBean> {
}
