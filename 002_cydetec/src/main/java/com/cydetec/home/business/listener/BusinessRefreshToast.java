/*
 * Four getters, each returning the refresh toast text for one case.
 */
package com.cydetec.home.business.listener;

/**
 * 各个module的业务对象需要实现该接口，根据不同的刷新动作提供给刷新升级toast显示
 *
 */

public interface BusinessRefreshToast {

    String getQiuGouRefreshToast();

    String getQiuZuRefreshToast();

    String getChuZuRefreshToast();

    String getChuShouRefreshToast();
}
