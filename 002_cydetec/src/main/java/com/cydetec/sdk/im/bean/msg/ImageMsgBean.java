package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

import com.cydetec.sdk.im.net.response.UserSendImageBean;

/**
 * 图片消息内容：已上传图片的地址（与上传结果 UserSendImageBean 同一结构）
 */
@Keep
public class ImageMsgBean extends UserSendImageBean {
}
