/*
 * Callback receiving a string key/value map when a list refresh happens.
 */
package com.cydetec.home.business.listener;

import java.util.Map;

public interface ListRefreshListener {

    void onRefresh(Map<String, String> keyMaps);


}
