/*
 * Describes a share outcome: an int constant names the channel and a flag tells whether it
 * succeeded, read by ShareDialog.onShareComplete. The one-argument constructor leaves result
 * false.
 */
package com.cydetec.home.library.core.share;

public class ShareEvent {
    public static final int SHARE_WEIXIN = 0; //微信分享
    public static final int SHARE_FRIEND = 1; // 朋友圈
    public static final int SHARE_QQ = 2;
    public static final int SHARE_QZONE = 3;
    public static final int SHARE_WEIBO = 4;
    public static final int SHARE_SMS = 5;
    public static final int SHARE_COPY_LINK = 6;
    public static final int SHARE_BROWSER = 7;//浏览器打开

    public boolean result;
    public int type;

    public ShareEvent(int type) {
        this.type = type;
    }

    public ShareEvent(int type, boolean result) {
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return "result=" + result + ",type=" + type;
    }
}
