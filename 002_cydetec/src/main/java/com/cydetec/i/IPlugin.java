package com.cydetec.i;

/**
 * 插件
 */
public interface IPlugin {

    /**
     * 返回注册的module
     */
    IModule query(Class<? extends IModule> moduleClazz);
}
