package com.cydetec.common.android.lib_webview.model;

import java.util.List;

/**
 * What the web page asks the app to share, as the page sends it in JSON.
 */
public class SharePublicEntity {
    private String title;
    private String discription;
    private String webUrl;
    private String imageUrl;
    /**
     * Each is requested after a successful share.
     */
    private List<String> shareSuccessUrl;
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

    public List<String> getShareSuccessUrl() {
        return shareSuccessUrl;
    }

    public String getSmsContent() {
        return smsContent;
    }
}
