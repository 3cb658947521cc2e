/*
 * A plain holder that pairs a picture id with its url.
 */
package com.cydetec.home.common.webview.model;

public class PictureVo {
    public String id;
    public String url;

    public PictureVo(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
