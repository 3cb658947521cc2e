/*
 * Shared search settings: a 300 ms debounce, at most five kept keywords, a preference-key prefix,
 * and one parameter name.
 */
package com.cydetec.home.business;

public class BusinessConstants {

    public static final int debounceInMillis = 300; //ms
    public static final int maxKeywordsSize = 5;
    public static final String SEARCH_PREFERENCE_PREFIX = "search_history_";

    public static final String shangjiTypeCode = "shangjiTypeCode";
}
