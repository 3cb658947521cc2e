/*
 * @Keep stops a shrunk build from renaming or removing the class and its two fields.
 */
package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.Keep;

/**
 * 文件消息内容：文件名与在线预览地址
 */
@Keep
public class FileMsgBean {
    public String name;
    public String previewUrl;
}
