/*
 * Counts how many registrations one plugin holds for a single event type, starting at one.
 */
package com.cydetec.i.eventbus;

public class PluginByTypeName {
    final String pluginName;
    int refCounts = 0;

    PluginByTypeName(String pluginName) {
        this.pluginName = pluginName;
        this.refCounts = 1;
    }
}
