package com.cydetec.home.library.core.model.login;

/**
 * 登录成功后的数据
 */
public class LoginInfo {
    public String token;//会话ID，用户请求后续接口必须传的参数
    public String userId;//User id
}
