package com.cydetec.home.house.wheelpicker.core;

import android.support.annotation.ColorInt;
import android.support.annotation.Px;

import java.util.List;

/**
 * 滚轮选择器接口
 * <p>
 * 所有轮子选择器都需要实现该接口
 */

public interface IWheelPicker {

    /**
     * 设置滚轮side item的个数
     * <p>
     * 即当前Item以外可见的Item的个数 默认为1,distinct >= 1
     */
    void setItemCount(int count);

    /**
     * 设置各个item的间隔长度
     * <p>
     * 默认没有间隔
     */
    void setItemSpace(int space);

    /**
     * 设置滚轮背景的绘制 Paint 属性(结合decor使用）
     */
    void setTextColor(@ColorInt int color);

    /**
     * 设置滚轮前景的绘制 Paint 属性(结合decor使用）
     */
    void setCurrentTextColor(@ColorInt int color);

    /**
     * 设置滚轮的文字大小 Paint 属性(结合decor使用）
     */
    void setTextSize(@Px int size);

    /**
     * 设置滚轮的数据
     */
    void setData(List<String> data);

    /**
     * 设置默认选择第几个
     */
    void setItemIndex(int position);

    /**
     * 设置当前的滚轮变化监听器
     */
    void setOnWheelChangeListener(AbstractWheelPicker.OnWheelChangeListener listener);

    /**
     * 清除缓存（切换数据源的时候需要调用）
     */
    void clearCache();

    /**
     * 设置滚轮额外的 Decor（绘制）
     *
     * @param needDrawCurrent 当前 item 是否需要调用 drawable 绘制
     * @param drawable        要绘制的 drawable
     */
    void setWheelDecor(boolean needDrawCurrent, AbstractWheelDecor drawable);
}
