package com.cydetec.home.house.bean.add;

/**
 * 上传图片成功返回图片路径和地址
 */
public class HousePhotoUploadResult {

    // 图片地址
    public String url;
    // 图片服务端路径
    public String path;
}
