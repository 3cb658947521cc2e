package com.cydetec.common.utils.collector;

/**
 * Shared format of the collectors' reports.
 */
final class CollectorHelper {

    /**
     * Between the entries (and the report lines) of a collector's report.
     */
    static final String SEPARATOR = "\n";

    private CollectorHelper() {
        throw new AssertionError("No instance");
    }
}
