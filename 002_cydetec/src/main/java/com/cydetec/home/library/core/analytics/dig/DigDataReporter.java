/*
 * Turns UI actions into analytics records. Each public method picks an event id and a page code,
 * optionally puts extra fields in a map, and hands them to uploadData. uploadData stamps the
 * record with the signed-in user's id, the current time in milliseconds, the app version and a
 * fixed product id. It then converts the map to a JSON object with Gson and sends the record
 * through DigDataManager, so DigDataManager.init must have run first.
 */
package com.cydetec.home.library.core.analytics.dig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import java.util.HashMap;
import java.util.Map;

public final class DigDataReporter {

    // 转路按钮
    public static void postBusinessZhuanLu(String uicode, String sourceType) {
        HashMap<String, Object> actionMap = new HashMap<>();
        actionMap.put("source_type", sourceType);
        uploadData("11130", uicode, actionMap);
    }

    // 联系他按钮
    public static void postBusinessLianXiTa(String uicode, String sourceType) {
        HashMap<String, Object> actionMap = new HashMap<>();
        actionMap.put("source_type", sourceType);
        uploadData("11131", uicode, actionMap);
    }

    // 联系他按钮
    public static void postHouseLianXiTa(String buyOrRent) {
        // buyOrRent "1" selects the buy detail page; any other value, null included, selects the
        // rent detail page.
        uploadData("11133",
                String.valueOf(1).equals(buyOrRent) ? "home/house/maimai/normaldetail" : "home/house/rent/normaldetail",
                null);
    }

    // 跟进列表弹框
    public static void postHouseGenJinDialog(String buyOrRent, int clickPosition) {
        // Same mapping: "1" gives the buy detail page, anything else gives the rent detail page.
        String uicode = String.valueOf(1).equals(buyOrRent) ? "home/house/maimai/normaldetail" : "home/house/rent/normaldetail";

        HashMap<String, Object> actionMap = new HashMap<>();
        actionMap.put("click_position", clickPosition);

        uploadData("11139", uicode, actionMap);

    }

    // 跟进弹框保存按钮
    public static void postHouseGenJinSave(String buyOrRent) {
        uploadData("11135",
                String.valueOf(1).equals(buyOrRent) ? "home/house/maimai/normaldetail" : "home/house/rent/normaldetail",
                null);
    }

    // 地图定位按钮
    public static void postHouseLocation(String buyOrRent) {
        uploadData("11136",
                String.valueOf(1).equals(buyOrRent) ? "home/house/maimai/normaldetail" : "home/house/rent/normaldetail",
                null);
    }

    // 拼乐按钮
    public static void postHousePingLe(String buyOrRent) {
        uploadData("11137",
                String.valueOf(1).equals(buyOrRent) ? "home/house/maimai/normaldetail" : "home/house/rent/normaldetail",
                null);
    }

    // 素材列表添加房源
    public static void postMatrialListAddHouse() {
        uploadData("11383", "home/duankou/sucai/beike/list", null);
    }

    // 帖子列表刷新
    public static void postRefreshInfo() {
        uploadData("11385", "home/duankou/tiezi/beike/list", null);
    }

    // 素材卡片点击
    public static void postMatrialCard(int hasReward) {
        HashMap<String, Object> actionMap = new HashMap<>();
        // The reward flag is sent as an integer under the key "status".
        actionMap.put("status", hasReward);
        uploadData("11380", "home/duankou/sucai/beike/list", actionMap);
    }

    // 素材提示
    public static void postMatrialHint() {
        uploadData("11392", "home/duankou/index", null);
    }

    // 素材输入
    public static void postMatrialInput() {
        uploadData("11393", "home/duankou/index", null);
    }

    // 拼图页面保存按钮
    public static void postHousePingLeSave() {
        uploadData("11138", "home/house/pintu", null);
    }

    private static void uploadData(String eventId, String uicode, Map<String, Object> actionJson) {
        DigPostItemData data = new DigPostItemData();

        // The user id is set only when stored user info exists; otherwise the record goes out
        // without it.
        UserInfo agentInfo = SpInfoUtils.getUserInfo();
        if (agentInfo != null) {
            data.setUcid(agentInfo.id);
        }
        data.setTime(String.valueOf(System.currentTimeMillis()));
        data.setAppVersion(AppUtil.getVersionName(LibConfig.getContext()));
        data.setProductId("home_app_jiaoyi");
        // A null or empty event id or page code leaves that field unset rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(eventId)) {
            data.setEventId(eventId);
        }
        if (!TextUtils.isEmpty(uicode)) {
            data.setUiCode(uicode);
        }

        // A null or empty map leaves the action unset; Gson turns a map into a JsonObject, and the
        // instanceof check skips any other JSON shape.
        if (actionJson != null && actionJson.size() != 0) {
            JsonElement jsonElement = new Gson().toJsonTree(actionJson);
            if (jsonElement != null && jsonElement instanceof JsonObject) {
                data.setAction((JsonObject) jsonElement);
            }
        }
        // getInstance returns null until DigDataManager.init has run, so this call needs init
        // first.
        DigDataManager.getInstance().postData(data);
    }
}
