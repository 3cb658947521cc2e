/*
 * Two-step contract: first receive the raw data, then build the view data from it.
 */
package com.cydetec.home.library.core.view.dialog;

/**
 * IWheelDataCreator 初始化和构造wheel数据的接口
 */

public interface IWheelDataCreator<T> {

    void setOriginData(T originData);

    void initViewData();

}
