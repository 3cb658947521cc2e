/*
 * Two callbacks that switch an implementer's looping state on or off.
 */
package com.cydetec.home.business.listener;

/**
 * 列表View实现该接口能感知页面的轮询状态，列表UI元素需要在浮窗出现的时候隐藏
 *
 */

public interface LoopSwitcher {

    void loopOn();

    void loopOff();
}
