/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served): a local picture.
 */
package com.sina.weibo.sdk.api;

import java.io.File;

public class ImageObject extends BaseMediaObject {

    public String imagePath;

    @Override
    public boolean checkArgs() {
        return imagePath != null && new File(imagePath).exists();
    }
}
