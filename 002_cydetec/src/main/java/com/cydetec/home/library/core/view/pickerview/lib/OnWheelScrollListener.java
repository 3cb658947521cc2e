/*
 * Callbacks fired when a wheel starts and when it finishes scrolling.
 */
package com.cydetec.home.library.core.view.pickerview.lib;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
