/*
 * Extends DigPostItemData with database bookkeeping: the row id used to delete a record after
 * upload, the id of the linked params row, and the upload policy. All three are transient, so
 * Gson's default settings leave them out of serialized output and they add no keys to the event
 * JSON.
 */
package com.cydetec.common.dig;

/**
 * 此类用来存储 {@link DigPostItemData} 为数据库数据
 */
class DigPostItemDataCache extends DigPostItemData {

    /** 关联 params database ID */
    private transient String mDigParamId;

    /** 数据库 Column 条数 ID */
    private transient String mRowId;

    /** 上传策略 */
    private transient int mUploadPolicy;

    String getDigParamId() {
        return mDigParamId;
    }

    void setDigParamId(String digParamId) {
        this.mDigParamId = digParamId;
    }

    /**
     * Copies all 22 event fields one by one, with the action JsonObject shared rather than cloned.
     * The three cache fields start as null, null and 0. A field added to DigPostItemData must also
     * be copied here, or it will be null in the cache copy.
     */
    static DigPostItemDataCache parseDigPostItemDataToCache(DigPostItemData itemData) {
        DigPostItemDataCache digPostItemDataCache = new DigPostItemDataCache();
        digPostItemDataCache.setSsid(itemData.getSsid());
        digPostItemDataCache.setAction(itemData.getAction());
        digPostItemDataCache.setAppVersion(itemData.getAppVersion());
        digPostItemDataCache.setActionType(itemData.getActionType());
        digPostItemDataCache.setDeviceModel(itemData.getDeviceModel());
        digPostItemDataCache.setOsVersion(itemData.getOsVersion());
        digPostItemDataCache.setCityId(itemData.getCityId());
        digPostItemDataCache.setEventId(itemData.getEventId());
        digPostItemDataCache.setNet(itemData.getNet());
        digPostItemDataCache.setNetProvider(itemData.getNetProvider());
        digPostItemDataCache.setProductId(itemData.getProductId());
        digPostItemDataCache.setRefer(itemData.getRefer());
        digPostItemDataCache.setTime(itemData.getTime());
        digPostItemDataCache.setUcid(itemData.getUcid());
        digPostItemDataCache.setClassName(itemData.getClassName());
        digPostItemDataCache.setLatitude(itemData.getLatitude());
        digPostItemDataCache.setLongitude(itemData.getLongitude());
        digPostItemDataCache.setRefererClassName(itemData.getRefererClassName());
        digPostItemDataCache.setSdkVersion(itemData.getSdkVersion());
        digPostItemDataCache.setUiCode(itemData.getUiCode());
        digPostItemDataCache.setBuildType(itemData.getBuildType());
        digPostItemDataCache.setStt(itemData.getStt());
        return digPostItemDataCache;
    }

    public int getUploadPolicy() {
        return mUploadPolicy;
    }

    public void setUploadPolicy(int uploadPolicy) {
        this.mUploadPolicy = uploadPolicy;
    }

    /**
     * Returns the same object typed as its supertype; no data is removed, and the transient fields
     * are simply not reachable through that type.
     */
    static DigPostItemData parseDigPostItemData(DigPostItemDataCache digPostItemDataCache) {
        return digPostItemDataCache;
    }

    /**
     * Read by DigHomeSendApiClient to delete the row once the post for its batch has returned.
     */
    public String getRowId() {
        return mRowId;
    }

    public void setRowId(String rowId) {
        this.mRowId = rowId;
    }


}
