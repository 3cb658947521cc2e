/*
 * Result of one upload: an id, a URL and a thumbnail address.
 */
package com.cydetec.home.library.core.model;

/**
 * @description 上传结果
 */
public class UploadResultVo {
    public String id;
    public String url;

    // 缩略图
    public String thumbnail;
}
