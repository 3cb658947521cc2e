package com.cydetec.common.android.lib_webview.model;

/**
 * A button that the web page puts on the right of the title bar: an icon (mediaUrl) or else a
 * text (title); clickUrl is what a click opens.
 */
public class RightButtonBean {
    public String title;
    public String mediaUrl;
    public String clickUrl;
}
