/*
 * Top-level response model: an overall version plus CacheInfo entries mapped by string key.
 */
package com.cydetec.common.android.webcache.model;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public class CacheResult {
    public int version;
    public Map<String, CacheInfo> data;

}
