package com.cydetec.common.dig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用来指定 DigSDK server 类型，即打点数据的上传地址。
 */
@Retention(RetentionPolicy.CLASS)
public @interface ServerType {

    /**
     * debug 日志上传到测试服务器。
     */
    String DEBUG_DIG = "http://test.dig.vendor.example/t.gif";

    /**
     * QA 日志上传到 QA 测试服务器。
     */
    String QA_DIG = "http://app.testapi.vendor.example/t.gif";

    /**
     * Release 日志上传到正式服务器。
     */
    String RELEASE_DIG = "https://dig.vendor.example/t.gif";

    /**
     * SDK 与 APP 使用同一个服务器，但上传路径不同。
     */
    String SDK_RELEASE_APP = "https://dig.vendor.example/appsdk.gif";
}
