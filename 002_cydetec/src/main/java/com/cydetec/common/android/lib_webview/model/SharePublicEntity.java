package com.cydetec.common.android.lib_webview.model;

/**
 * What the web page asks the app to share, as the page sends it in JSON.
 */
public class SharePublicEntity {
    private String title;
    private String discription;
    private String webUrl;
    private String imageUrl;
    /**
     * Requested after a successful share.
     */
    private String shareSuccessUrl;
    /**
     * The text of a share by SMS.
     */
    private String smsContent;

    public String getTitle() {
        return title;
    }

    public String getDiscription() {
        return discription;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareSuccessUrl() {
        return shareSuccessUrl;
    }

    public String getSmsContent() {
        return smsContent;
    }
}
