/*
 * Single-method callback, with no arguments, invoked to request a refresh.
 */
package com.cydetec.home.house.listener;

public interface HouseSourceGroupedListener {

    void onRefreshAction();
}
