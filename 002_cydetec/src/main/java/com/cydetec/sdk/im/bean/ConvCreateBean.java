package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.net.response.BaseResponse;

/**
 * Result of creating a conversation. errno and error come from the server; data is the created
 * conversation, or the existing local one when a single chat with that user is already stored.
 */
public class ConvCreateBean extends BaseResponse<ConvBean> {
}
