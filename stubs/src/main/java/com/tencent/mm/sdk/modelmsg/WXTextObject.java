/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): text content of a message.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;

    @Override
    public boolean checkArgs() {
        return text != null && text.length() > 0;
    }
}
