package com.cydetec.common.dig.collector;

/**
 * Gives one value of the device or the app for the dig data.
 */
public interface Collector {

    String collect();
}
