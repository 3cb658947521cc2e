package com.cydetec.home.library.core.model;

/**
 * Plain holder of H5 page addresses, one field per page, all public and mutable.
 */
public class AppH5AddressInfo {
    // 入市首单列表
    public String rushiOrderList;

    // 入市首单首页
    public String rushiProductintro;

    // 入市首单详情
    public String rushiDetail;

    // hdic 首页
    public String hdicIndex;

    // hdic 预估上传量页面
    public String hdicUpload;

    // hdic 预估原因页面
    public String hdicReason;
}
