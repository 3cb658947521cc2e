/*
 * Callbacks for config map changes and for initialization finishing, successfully or with an
 * error.
 */
package com.cydetec.home.port.listener;

import java.util.Map;

public interface PortSelectionConfigListener {

    void onConfigsChange(Map<String, String> confs);

    void initOnCompleted();

    void initOnError();
}
