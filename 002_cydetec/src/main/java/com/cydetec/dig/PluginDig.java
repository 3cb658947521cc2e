/*
 * Sends plugin statistics events: callers first store shared base parameters and an item template
 * with setDigParam, then each digPost call writes plugin name, version, status and item id into
 * the template's action object and hands it to a static API client. Until both values are set, or
 * when the template has no action, digPost returns without posting. The result callbacks only
 * write a debug line when the plugin debug switch in LogEnv is on.
 */
package com.cydetec.dig;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigConfig;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.dig.DigTimelyApiClient;
import com.cydetec.env.LogEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件中打点统计工具类
 */
public class PluginDig {
    private static final String TAG = "PluginDig";

    public static final String PLUGIN_DIG_STATUS_SUCCESS = "success";
    public static final String PLUGIN_DIG_STATUS_FAILURE = "failure";

    /**
     * Both fields are shared by every digPost call and replaced together by setDigParam; digPost
     * does nothing while either is null.
     */
    private static DigParams sDigParams;
    private static DigPostItemData sDigPostItemData;


    /**
     * Built once when the class loads and reused for every post; its config turns logcat printing
     * on.
     */
    private static final DigApiClient sDigApiClient = new DigTimelyApiClient(null, new DigConfig() {
        @NonNull
        @Override
        public String getServerType() {
            return "https://dig.example/t.gif";
        }

        @Override
        public boolean isPrintLogCat() {
            return true;
        }
    });


    /**
     * 设置 dig 参数和 模板数据
     *
     * @param digParam         统计基础参数
     * @param digParamTemplate 统计默认的信息
     */
    public static void setDigParam(DigParams digParam, DigPostItemData digParamTemplate) {
        sDigParams = digParam;
        sDigPostItemData = digParamTemplate;
    }

    public static class PluginDigParam {
        /**
         * 插件名称
         */
        public String pluginName;
        /**
         * 插件版本
         */
        public String pluginVersion;
        /**
         * 成功或失败
         */
        public String status;
        /**
         * item id
         */
        public String itemId;
    }


    /**
     * 插件统计接口
     *
     * @param pluginDigParam 统计参数{@link PluginDigParam}
     */
    public static void digPost(PluginDigParam pluginDigParam) {
        if (sDigParams == null || sDigPostItemData == null) {
            return;
        }

        List<DigPostItemData> digPostItemDataList = new ArrayList<>();
        JsonObject action = sDigPostItemData.getAction();
        if (action == null) {
            return;
        }
        // pluginDigParam must not be null because its fields are read without a check; a null
        // field is stored by Gson as a JSON null, not left out.
        JsonObject extraJo = new JsonObject();
        extraJo.addProperty("pluginName", pluginDigParam.pluginName);
        extraJo.addProperty("pluginVersion", pluginDigParam.pluginVersion);
        extraJo.addProperty("status", pluginDigParam.status);

        // The same template action is changed in place on each call, so item_id and extra replace
        // the values written by the previous call rather than building a new item.
        action.addProperty("item_id", pluginDigParam.itemId);
        action.add("extra", extraJo);

        // The list always holds exactly one entry, the shared template object itself.
        digPostItemDataList.add(sDigPostItemData);
        sDigApiClient.postMethod(digPostItemDataList, new DigCallBack() {
            @Override
            public void success() {
                if (LogEnv.PLUGIN_LOGD_ENABLED) {
                    Log.d(TAG, "success: **********");
                }
            }

            @Override
            public void error(Throwable throwable) {
                if (LogEnv.PLUGIN_LOGD_ENABLED) {
                    Log.d(TAG, "error: **********");
                }
            }
        }, sDigParams);
    }
}
