/*
 * Turns one flat string map, keyed by the DigDataKey constants, into the two objects an upload
 * uses. DigParams gets the shared identity values, and DigPostItemData gets the event fields. A
 * key missing from the map leaves its field null, and the ssid key fills both objects.
 */
package com.cydetec.common.dig;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cydetec.common.utils.json.JsonTools;

import java.util.Map;

class DigDataAssembleFactory {

    /**
     * Reads seven identity keys, with packageName going to pkgName. For example,
     * {"udid":"u1","channel":"c"} gives udid "u1", channel "c" and null for the other five.
     */
    protected static DigParams assembleDigParams(Map<String, String> data) {
        DigParams params = new DigParams();
        String userAgent = getParamsFromDataMap(data, DigDataKey.userAgent);
        String ssid = getParamsFromDataMap(data, DigDataKey.ssid);
        String uuid = getParamsFromDataMap(data, DigDataKey.uuid);
        String udid = getParamsFromDataMap(data, DigDataKey.udid);
        String token = getParamsFromDataMap(data, DigDataKey.token);
        String packageName = getParamsFromDataMap(data, DigDataKey.packageName);
        String channel = getParamsFromDataMap(data, DigDataKey.channel);

        params.setSsid(ssid);
        params.setUserAgent(userAgent);
        params.setUdid(udid);
        params.setUuid(uuid);
        params.setToken(token);
        params.setPkgName(packageName);
        params.setChannel(channel);
        return params;
    }

    /**
     * The projectId key fills productId. The token, userAgent, udid, uuid, packageName and channel
     * keys are not read here; they only reach DigParams.
     */
    protected static DigPostItemData assembleDigPostItem(Map<String, String> data) {
        DigPostItemData dataItem = new DigPostItemData();

        String productId = getParamsFromDataMap(data, DigDataKey.projectId);
        String eventId = getParamsFromDataMap(data, DigDataKey.eventId);
        String ssid = getParamsFromDataMap(data, DigDataKey.ssid);
        String net = getParamsFromDataMap(data, DigDataKey.net);
        String netProvider = getParamsFromDataMap(data, DigDataKey.netProvider);
        String uiCode = getParamsFromDataMap(data, DigDataKey.uiCode);
        String className = getParamsFromDataMap(data, DigDataKey.className);
        String refer = getParamsFromDataMap(data, DigDataKey.refer);
        String referClassName = getParamsFromDataMap(data, DigDataKey.referClassName);
        String ucid = getParamsFromDataMap(data, DigDataKey.ucid);
        String appVersion = getParamsFromDataMap(data, DigDataKey.appVersion);
        String cityId = getParamsFromDataMap(data, DigDataKey.cityId);
        String action = getParamsFromDataMap(data, DigDataKey.action);
        String time = getParamsFromDataMap(data, DigDataKey.time);
        String longitude = getParamsFromDataMap(data, DigDataKey.longitude);
        String latitude = getParamsFromDataMap(data, DigDataKey.latitude);
        String sdkVerison = getParamsFromDataMap(data, DigDataKey.sdkVersion);
        String deviceModel = getParamsFromDataMap(data, DigDataKey.deviceModel);
        String buildType = getParamsFromDataMap(data, DigDataKey.buildType);
        String osVersion = getParamsFromDataMap(data, DigDataKey.osVersion);
        String actionType = getParamsFromDataMap(data, DigDataKey.actionType);
        String stt = getParamsFromDataMap(data, DigDataKey.stt);

        dataItem.setSsid(ssid);
        dataItem.setProductId(productId);
        dataItem.setEventId(eventId);
        dataItem.setSsid(ssid);
        dataItem.setNet(net);
        dataItem.setNetProvider(netProvider);
        dataItem.setUiCode(uiCode);
        dataItem.setClassName(className);
        dataItem.setRefer(refer);
        dataItem.setRefererClassName(referClassName);
        dataItem.setUcid(ucid);
        dataItem.setAppVersion(appVersion);
        dataItem.setCityId(cityId);
        dataItem.setTime(time);
        dataItem.setLongitude(longitude);
        dataItem.setLatitude(latitude);
        dataItem.setSdkVersion(sdkVerison);
        // A non-empty action value is parsed by JsonTools as a JSON object, while null or ""
        // leaves the action null.
        dataItem.setAction(TextUtils.isEmpty(action) ? null : JsonTools.fromJson(action, JsonObject.class));
        dataItem.setActionType(actionType);
        dataItem.setOsVersion(osVersion);
        dataItem.setBuildType(buildType);
        dataItem.setDeviceModel(deviceModel);
        dataItem.setStt(stt);
        return dataItem;
    }

    /**
     * Gives null both for an absent key and for a key mapped to null, so the two cases look the
     * same to callers; the map must not be null.
     */
    private static String getParamsFromDataMap(@NonNull Map<String, String> data, @NonNull String key) {
        return data.containsKey(key) ? data.get(key) : null;
    }
}
