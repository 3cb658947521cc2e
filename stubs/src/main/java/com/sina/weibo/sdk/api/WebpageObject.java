/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a web page card.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String defaultText;

    @Override
    public boolean checkArgs() {
        return title != null && title.length() > 0 && actionUrl != null;
    }
}
