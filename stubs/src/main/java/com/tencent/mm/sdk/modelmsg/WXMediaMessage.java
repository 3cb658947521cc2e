/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the message of a share, with
 * its content object (text, image or web page) and thumbnail.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The content of a message. */
    public interface IMediaObject {
        /** False when the object lacks what WeChat needs to show it. */
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
