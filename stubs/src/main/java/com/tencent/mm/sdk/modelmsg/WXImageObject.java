/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): image content of a message,
 * as encoded bytes or as the path of a local file.
 */
package com.tencent.mm.sdk.modelmsg;

import java.io.File;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public byte[] imageData;
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0)
                || (imagePath != null && new File(imagePath).exists());
    }
}
