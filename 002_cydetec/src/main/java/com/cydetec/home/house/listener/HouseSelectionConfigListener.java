/*
 * Reports changed selection configs as a string map, plus whether initialisation completed or
 * failed.
 */
package com.cydetec.home.house.listener;

import java.util.Map;

public interface HouseSelectionConfigListener {

    void onConfigsChange(Map<String, String> config);

    void initOnCompleted();

    void initOnError();
}
