package com.cydetec.i;

/**
 * 模块
 */
public interface IModule {
    /**
     * 入口，用于插件间的交互和业务实现等
     */
    Object invoke(Object... params);

    /**
     * 主模块名
     */
    String MAIN_MODULE_NAME = "main";

}
