/*
 * Adds a database id to DigParams so that a stored params row can be referenced from item rows
 * through their digParamId.
 */
package com.cydetec.common.dig;

/**
 * 此类用来存储 {@link DigParams} 为数据库数据
 */
class DigParamsCache extends DigParams {
    private String mId;

    String getId() {
        return mId;
    }

    void setId(String id) {
        this.mId = id;
    }

    /**
     * Copies all seven DigParams fields into a new object; the id stays null until setId is
     * called.
     */
    static DigParamsCache parseDigParamsToCache(DigParams digParams) {
        DigParamsCache digParamsCache = new DigParamsCache();
        digParamsCache.setChannel(digParams.getChannel());
        digParamsCache.setPkgName(digParams.getPkgName());
        digParamsCache.setSsid(digParams.getSsid());
        digParamsCache.setToken(digParams.getToken());
        digParamsCache.setUdid(digParams.getUdid());
        digParamsCache.setUserAgent(digParams.getUserAgent());
        digParamsCache.setUuid(digParams.getUuid());
        return digParamsCache;
    }

    /**
     * Makes no copy: the same object is returned as its supertype, with its id still set.
     */
    static DigParams parseDigParams(DigParamsCache digParamsCache) {
        return digParamsCache;
    }
}
