/*
 * Serializable entry that pairs a text content with a list of image strings.
 */
package com.cydetec.home.library.core.model.platform;

import java.io.Serializable;
import java.util.List;

public class OwnerSpeakInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 内容
     */
    public String content;
    /**
     * 图片列表
     */
    public List<String> imageList;
}
