/*
 * Gson-mapped model of one tracking event. The @SerializedName annotations fix short wire keys:
 * renaming an annotated Java field leaves its key unchanged, while renaming an unannotated one
 * (ssid, ucid, action, net, longitude, latitude) changes the key Gson writes. DigPostItemDataCache
 * extends this class with database bookkeeping, and both upload clients pass lists of it to
 * DigUpload.
 */
package com.cydetec.common.dig;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * All fields are nullable, start as null, and are stored by the setters as given, without checks.
 */
public class DigPostItemData {
    @SerializedName("evt")
    private String eventId;
    /**
     * No annotation, so Gson uses the field name ssid as the key.
     */
    private String ssid;
    @SerializedName("key")
    private String uiCode;
    private String ucid;
    @SerializedName("v")
    private String appVersion;
    @SerializedName("f")
    private String refer;
    @SerializedName("cid")
    private String cityId;
    /**
     * The timestamp is kept as a String; nothing in this class checks its format.
     */
    @SerializedName("ts")
    private String time;
    /**
     * Held as a Gson JsonObject so that event details of any shape serialize as a nested JSON
     * object instead of a quoted string.
     */
    private JsonObject action;
    @SerializedName("pid")
    private String productId;
    private String net;
    @SerializedName("net_provider")
    private String netProvider;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("build_type")
    private String buildType;
    /**
     * Coordinates are strings as well, so any numeric formatting is done by the code that sets
     * them.
     */
    private String longitude;
    private String latitude;
    @SerializedName("sdk_ver")
    private String sdkVersion;
    @SerializedName("class_name")
    private String className;
    @SerializedName("referer_class_name")
    private String refererClassName;
    @SerializedName("client_os_version")
    private String osVersion;
    @SerializedName("stt")
    private String stt;

    public String getProductId() {
        return productId;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getNetProvider() {
        return netProvider;
    }

    public void setNetProvider(String netProvider) {
        this.netProvider = netProvider;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUiCode() {
        return uiCode;
    }

    public void setUiCode(String uiCode) {
        this.uiCode = uiCode;
    }

    public String getUcid() {
        return ucid;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns the stored JsonObject itself, so changes the caller makes to it show up in this
     * event.
     */
    public JsonObject getAction() {
        return action;
    }

    /**
     * Stores the reference without copying; DigPostItemDataCache.parseDigPostItemDataToCache
     * passes this same reference on, so the original event and its cache copy share one
     * JsonObject.
     */
    public void setAction(JsonObject action) {
        this.action = action;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRefererClassName() {
        return refererClassName;
    }

    public void setRefererClassName(String refererClassName) {
        this.refererClassName = refererClassName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }

    @Override
    public String toString() {
        // Debug string in a fixed field order; the action object is printed through its own
        // toString and is not wrapped in quotes like the string fields.
        return "DigPostItemData{" +
                "eventId='" + eventId + '\'' +
                ", ssid='" + ssid + '\'' +
                ", uiCode='" + uiCode + '\'' +
                ", ucid='" + ucid + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", refer='" + refer + '\'' +
                ", cityId='" + cityId + '\'' +
                ", time='" + time + '\'' +
                ", action=" + action +
                ", productId='" + productId + '\'' +
                ", net='" + net + '\'' +
                ", netProvider='" + netProvider + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", actionType='" + actionType + '\'' +
                ", buildType='" + buildType + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", className='" + className + '\'' +
                ", refererClassName='" + refererClassName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                '}';
    }
}
