/*
 * Data holder for one cached web project, filled from another instance by copying or by update.
 */
package com.cydetec.common.android.webcache.model;

import android.support.annotation.Keep;

@Keep
public class CacheInfo {

    public String project_key;
    public String project_url;
    public String project_reg;
    public int version;
    public int newVersion;

    /**
     * Copies only key, url and reg, so version and newVersion stay 0 on the new object.
     */
    public CacheInfo(CacheInfo cache) {
        this.project_key = cache.project_key;
        this.project_url = cache.project_url;
        this.project_reg = cache.project_reg;
    }

    public void update(CacheInfo cacheInfo) {
        // The other object's version goes into newVersion, and this object's own version is left
        // unchanged.
        this.newVersion = cacheInfo.version;
        this.project_url = cacheInfo.project_url;
        this.project_reg = cacheInfo.project_reg;
    }
}
