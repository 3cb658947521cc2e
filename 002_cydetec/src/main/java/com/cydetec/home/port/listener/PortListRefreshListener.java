/*
 * Single callback that receives a string map of search settings on refresh.
 */
package com.cydetec.home.port.listener;

import java.util.Map;

public interface PortListRefreshListener {

    void onRefreshActionWithSearchConfig(Map<String, String> confs);
}
