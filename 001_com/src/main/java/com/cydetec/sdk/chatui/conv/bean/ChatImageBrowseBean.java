package com.cydetec.sdk.chatui.conv.bean;

/**
 * One image of a chat as the image browser shows it.
 */
public class ChatImageBrowseBean {
    public final String origImgUrl;
    /**
     * The image is one of an image set message.
     */
    public final boolean mIsInImageSet;

    public ChatImageBrowseBean(String origImgUrl, boolean isInImageSet) {
        this.origImgUrl = origImgUrl;
        this.mIsInImageSet = isInImageSet;
    }
}
