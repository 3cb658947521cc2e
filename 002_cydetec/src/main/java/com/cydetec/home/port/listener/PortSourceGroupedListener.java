/*
 * Single-method callback with no arguments, invoked to request a refresh.
 */
package com.cydetec.home.port.listener;

public interface PortSourceGroupedListener {

    void onRefreshAction();
}
