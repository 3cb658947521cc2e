package com.cydetec.common.log.dependency;

/**
 *  依赖接口
 */
public interface LogDependency extends NetWorkDependency{

    /**
     * 调试开关
     */
    boolean isDebug();

    /**
     * 文件日志的写入等级
     */
    int getFileLogLevel();
}
