/*
 * Callback that asks for a list refresh using a string-to-string search configuration map.
 */
package com.cydetec.home.house.listener;

import java.util.Map;

public interface HouseListRefreshListener {

    void onRefreshActionWithSearchConfig(Map<String, String> searchConfig);
}
