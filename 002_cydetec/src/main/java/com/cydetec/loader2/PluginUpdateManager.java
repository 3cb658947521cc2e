/*
 * Fetches a plugin list as JSON from a URL, keeps the highest-versioned entry for each plugin
 * name, and downloads each entry that is newer than the installed plugin into a private download
 * directory, where it keeps the file only if its MD5 matches. The download runs on a background
 * thread, and progress is reported to an IPluginDownloadListener as onStart, then onFinish with a
 * reason code and a status code. startDownload does not download anything itself: it looks up an
 * IPluginDownloader binder by service name and hands it the URL, headers and listener before
 * calling start. When at least one file is verified, an ACTION_NEW_PLUGIN intent is broadcast, and
 * UINewPluginReceiver turns it into the static flag that getIsPluginUpdated reads.
 */
package com.cydetec.loader2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydetec.common.api.Tasks;
import com.cydetec.common.utils.NetUtils;
import com.cydetec.dig.PluginDig;
import com.cydetec.env.ServerSetting;
import com.cydetec.env.LogUtils;
import com.cydetec.i.IPluginDownloadListener;
import com.cydetec.i.IPluginDownloader;
import com.cydetec.loader.PluginEnv;
import com.cydetec.loader.utils.IoStreamUtils;
import com.cydetec.loader.utils.StringUtils;
import com.cydetec.plugin.PluginFileBean;
import com.cydetec.svcmanager.ServiceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责插件的下载的管理
 */

public class PluginUpdateManager {
    public static final String API_URL_TEST = ServerSetting.url("http://203.0.113.11:8888/plugin/searchs.json");

    /**
     * getProxy looks up the binder registered under this name in ServiceManager and casts it to
     * IPluginDownloader.
     */
    public static final String PLUDINDOWNLOAD_SERVICE_NAME = "com.cydetec.loader2.IPluginDownload";

    /**
     * This is cached only after a non-null binder is found, so a failed lookup is tried again on
     * the next getProxy call.
     */
    private static IPluginDownloader sPluginDownloaderProxy;

    private static final String TAG = "PluginUpdateManager";

    /**
     * This is the second argument of onFinish. runUpdate returns SUCESSED only when at least one
     * plugin file passed the MD5 check during the run.
     */
    public static final int PLUGIN_DOWNLOAD_STATUS_SUCESSED = 0;
    public static final int PLUGIN_DOWNLOAD_STATUS_FAILURE = -1;

    /**
     * This is the first argument of onFinish. runUpdate writes each failure over the previous one
     * and a later success does not reset it, so a run can end with NETERRON together with status
     * SUCESSED.
     */
    public final static int PLUGIN_DOWNLOAD_REASON_NOERRON = 0;
    public final static int PLUGIN_DOWNLOAD_REASON_NETERRON = 1;
    public final static int PLUGIN_DOWNLOAD_REASON_PARAMERROR = 2;
    public final static int PLUGIN_DOWNLOAD_REASON_DATAISNULL = 3;
    public final static int PLUGIN_DOWNLOAD_REASON_JSONERROR = 4;
    public final static int PLUGIN_DOWNLOAD_REASON_OTHERERROR = 5;

    /**
     * A null value means the receiver is not registered, which keeps registration to one instance.
     */
    private static UINewPluginReceiver sUINewPluginReveiver;
    /**
     * Only setIsPluginUpdated writes this. It is called by runUpdate in this process and by
     * UINewPluginReceiver when the broadcast arrives.
     */
    private static boolean sIsPluginUpdated = false;

    /**
     * 启动通用下载方法
     */
    static void start(final String url, final HashMap<String,String> headParamsMap,final IPluginDownloadListener listener) {
        // The caller returns at once. The posted task calls onStart, then the blocking runUpdate,
        // then onFinish. A RemoteException from either callback is only logged, so a dead listener
        // cannot stop the update, and a null listener just gets no callbacks.
        Tasks.post2Thread(new Runnable() {
            public void run() {
                try {
                    if (null != listener) {
                        listener.onStart();
                    }
                } catch (RemoteException e) {
                    LogUtils.logError(TAG, "IPluginDownloadListener onStart: ", e);
                }
                // This one-element array acts as an out-parameter, so runUpdate can return the
                // status and still report a reason. It stays NOERRON unless a failure path writes
                // to it.
                int[] reason = {PLUGIN_DOWNLOAD_REASON_NOERRON};
                int downloadStatus = runUpdate(url, headParamsMap,listener, reason);
                try {
                    if (null != listener) {
                        listener.onFinish(reason[0], downloadStatus);
                    }
                } catch (RemoteException e) {
                    LogUtils.logError(TAG, "IPluginDownloadListener onFinish: ", e);
                }
            }
        });
    }

    private static int runUpdate(String url, HashMap<String,String> headParamsMap,IPluginDownloadListener listener, int[] reason) {
        int downloadStatus = PLUGIN_DOWNLOAD_STATUS_FAILURE;//默认是失败
        boolean isUpdated = false;
        if (TextUtils.isEmpty(url)) {
            reason[0] = PLUGIN_DOWNLOAD_REASON_PARAMERROR;
        } else {

            // A null reply is treated as a network failure. Nothing else is attempted.
            String json = NetUtils.getJson(url, headParamsMap);
            if (json == null) {
                reason[0] = PLUGIN_DOWNLOAD_REASON_NETERRON;
            } else {
                LogUtils.logDebug(TAG, "json: " + json);
                HashMap<String, PluginFileBean> allPlugins = new HashMap<>();

                try {
                    // The reply is read as {"data": {"list": [...]}}. A missing or empty data or
                    // list value ends the run with DATAISNULL before anything is downloaded.
                    String data = new JSONObject(json).optString("data");
                    if (TextUtils.isEmpty(data)) {
                        reason[0] = PLUGIN_DOWNLOAD_REASON_DATAISNULL;
                        return downloadStatus;
                    }
                    String list = new JSONObject(data).optString("list");
                    if (TextUtils.isEmpty(list)) {
                        reason[0] = PLUGIN_DOWNLOAD_REASON_DATAISNULL;
                        return downloadStatus;
                    }
                    LogUtils.logDebug(TAG, "list: " + list);
                    Gson gson = new Gson();
                    List<PluginFileBean> pluginList = gson.fromJson(list, new TypeToken<List<PluginFileBean>>() {
                    }.getType());
                    for (PluginFileBean pufb : pluginList) {
                        // plugin_version must be three dash-separated integers. For example,
                        // "1-10-23" gives mLow 1, mHigh 10 and mVer 23. Fewer parts or a
                        // non-number throws, which reaches the Throwable catch as OTHERERROR and
                        // aborts the whole list.
                        String[] ver = pufb.plugin_version.split("-");
                        pufb.mLow = Integer.parseInt(ver[0]);
                        pufb.mHigh = Integer.parseInt(ver[1]);
                        pufb.mVer = Integer.parseInt(ver[2]);
                        // This keeps one entry per name, the one with the largest mVer. Entries
                        // for "a" with mVer 3 then 5 keep 5. On equal mVer, the first entry seen
                        // stays.
                        if (allPlugins.get(pufb.plugin_name) == null) {
                            allPlugins.put(pufb.plugin_name, pufb);
                        } else if (pufb.mVer > allPlugins.get(pufb.plugin_name).mVer) {
                            allPlugins.put(pufb.plugin_name, pufb);
                        }
                    }

                    for (PluginFileBean pluginBean : allPlugins.values()) {
                        if (TextUtils.isEmpty(pluginBean.download_url)) {
                            continue;
                        }

                        // The name is built from values sent by the server. For example, name "x",
                        // version "1-2-3" and md5 "ab" give "p-n-x-1-2-3-ab.jar", so a different
                        // version or hash never reuses an existing file.
                        String fileName = "p-n-" + pluginBean.plugin_name + "-" + pluginBean.plugin_version + "-" + pluginBean.md5 + ".jar";
                        File downloadDir = PMF.getApplicationContext().getDir("plugins_v3_download", Context.MODE_PRIVATE);
                        File file = new File(downloadDir, fileName);
                        // Comparing canonical paths rejects names whose parts, such as "../",
                        // would resolve outside downloadDir. Such entries are skipped, not
                        // downloaded.
                        if (!isInDir(downloadDir, file)) {
                            LogUtils.logDebug(TAG, "invalid plugin file name : " + fileName);
                            continue;
                        }
                        // An existing file over 10 KB (10240 bytes) counts as already downloaded.
                        // A smaller one is fetched again and replaced by the rename below.
                        if (file.exists()) {
                            if (file.length() > 10 * 1024) {
                                continue;
                            }
                        }

                        // Only plugins that PMF.sPluginMgr already knows are updated, and only
                        // when the server mVer is strictly greater than the installed mInfo.mVer.
                        // Unknown names and equal or older versions are passed over silently.
                        Plugin plugin = PMF.sPluginMgr.getPlugin(pluginBean.plugin_name);
                        if (plugin != null) {
                            LogUtils.logDebug(TAG, "当前插件 : " + plugin.mInfo.mName + " " + plugin.mInfo.mVer);
                            if (pluginBean.mVer > plugin.mInfo.mVer) {
                                LogUtils.logDebug(TAG, "开始下载 : " + fileName + "---> url : " + pluginBean.download_url);
                                // Every download goes to the same temp.jar and gets its final name
                                // only after the MD5 matches, so a file under the final name never
                                // holds unverified bytes.
                                File downloadFile = NetUtils.downloadFile(pluginBean.download_url, downloadDir, "temp.jar");
                                // Each download attempt, whatever its outcome, is reported through
                                // PluginDig.digPost under itemId "plugin_download" with status
                                // success or failure.
                                PluginDig.PluginDigParam digParam = new PluginDig.PluginDigParam();
                                digParam.pluginName = pluginBean.plugin_name;
                                digParam.pluginVersion = pluginBean.plugin_version;
                                digParam.itemId = "plugin_download";
                                if (downloadFile == null) {
                                    reason[0] = PLUGIN_DOWNLOAD_REASON_NETERRON;
                                    digParam.status = "failure";
                                    PluginDig.digPost(digParam);
                                    continue;
                                } else {
                                    // The digest is turned into lowercase hex and compared with
                                    // equals, so the server md5 must be lowercase hex to match.
                                    byte md5[] = IoStreamUtils.readMD5(downloadFile);
                                    String tmpFMd5 = "";
                                    if (md5 != null) {
                                        tmpFMd5 = StringUtils.toHexString(md5);
                                    }
                                    tmpFMd5 = tmpFMd5.toLowerCase(Locale.ENGLISH);
                                    if (tmpFMd5.equals(pluginBean.md5)) {
                                        downloadFile.renameTo(file);
                                        LogUtils.logDebug(TAG, "md5校验正确 下载完成 : " + fileName);
                                        // Setting the local isUpdated defers the broadcast until
                                        // after the loop, so several updated plugins still produce
                                        // one broadcast.
                                        setIsPluginUpdated(true);
                                        isUpdated = true;
                                        digParam.status = "success";
                                    } else {
                                        // A mismatched download is deleted. reason is left
                                        // unchanged, so a bad hash is reported only through
                                        // digPost.
                                        if (downloadFile.exists()) {
                                            downloadFile.delete();
                                        }
                                        digParam.status = "failure";
                                    }
                                    PluginDig.digPost(digParam);
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed outer or data JSON ends here. Gson and version-parsing errors
                    // reach the Throwable catch instead. Either way the remaining entries are
                    // dropped, but files already verified still count, because isUpdated is
                    // checked afterwards.
                    reason[0] = PLUGIN_DOWNLOAD_REASON_JSONERROR;
                    LogUtils.logError(TAG, "runUpdate: ", e);
                } catch (Throwable e) {
                    reason[0] = PLUGIN_DOWNLOAD_REASON_OTHERERROR;
                    LogUtils.logError(TAG, "runUpdate: ", e);
                }

                // This is reached at most once per run, after the loop or after an exception,
                // however many plugins were updated.
                if (isUpdated) {
                    sendNewPluginBroadcast();
                    downloadStatus = PLUGIN_DOWNLOAD_STATUS_SUCESSED;
                }
            }
        }
        return downloadStatus;
    }


    private static boolean isInDir(File dir, File file) throws IOException {
        // Appending the separator keeps a sibling such as ".../plugins_v3_download2/x" from
        // matching ".../plugins_v3_download". An IOException from canonicalizing ends runUpdate as
        // OTHERERROR.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * 用于判断这次运行是否有插件更新
     */
    public static boolean getIsPluginUpdated() {
        return sIsPluginUpdated;
    }

    public static void setIsPluginUpdated(boolean isPluginUpdated) {
        sIsPluginUpdated = isPluginUpdated;
    }

    private static IPluginDownloader getProxy(Context context) {
        if (sPluginDownloaderProxy == null) {
            // A null binder leaves the cache empty, and getProxy then returns null.
            IBinder iBinder = ServiceManager.getService(context, PLUDINDOWNLOAD_SERVICE_NAME);
            if (iBinder != null) {
                sPluginDownloaderProxy = IPluginDownloader.Stub.asInterface(iBinder);
            }
        }
        return sPluginDownloaderProxy;
    }

    public static void startDownload(Context context, String url, HashMap<String,String> headParamsMap,IPluginDownloadListener listener) throws RemoteException {
        // Without a proxy nothing happens and the listener is never called. A RemoteException from
        // any of the binder calls goes to the caller.
        IPluginDownloader proxy = getProxy(context.getApplicationContext());
        if (proxy != null) {
            proxy.setUrl(url);
            proxy.setHeadParams(headParamsMap);
            proxy.setPluginDownloadListen(listener);
            proxy.start("all");
        }
    }

    /**
     * 统一入口
     */
    public static void startDownload(Context context, String url ,HashMap<String,String> headParamsMap) {
        try {
            // This listener only logs each callback. A RemoteException from the call is logged
            // here rather than thrown.
            startDownload(context, url,headParamsMap, new IPluginDownloadListener.Stub() {
                @Override
                public void onStart() throws RemoteException {
                    LogUtils.logDebug(TAG, "startDownload onStart");
                }

                @Override
                public void onUpdate(int progress) throws RemoteException {
                    LogUtils.logDebug(TAG, "startDownload onUpdate");
                }

                @Override
                public void onFinish(int reason, int downloadStatus) throws RemoteException {
                    LogUtils.logDebug(TAG, "startDownload onFinish: reason = " + reason + " downloadStatus = " + downloadStatus);
                }
            });
        } catch (RemoteException re) {
            LogUtils.logDebug(TAG, "startDownload", re);
        }
    }

    public static void sendNewPluginBroadcast() {
        // The intent goes through LocalBroadcastManager in this process, which reaches
        // UINewPluginReceiver if it is registered here. It is also given to
        // MP.sendLocalBroadcast2Process with PluginEnv.sUiProcessName.
        Intent intent = new Intent("com.cydetec.loader2.ACTION_NEW_PLUGIN");
        intent.putExtra("persist_need_restart", true);
        LocalBroadcastManager.getInstance(PMF.getApplicationContext()).sendBroadcast(intent);
        MP.sendLocalBroadcast2Process(PMF.getApplicationContext(),
                PluginEnv.sUiProcessName,
                intent);
    }

    static class UINewPluginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again although the filter already selects it, so a null intent
            // or another action leaves the flag alone.
            if (null != intent && TextUtils.equals(intent.getAction(), "com.cydetec.loader2.ACTION_NEW_PLUGIN")) {
                LogUtils.logDebug("PluginUpdateManager", "UINewPluginReceiver : onReceive : setIsPluginUpdated");
                setIsPluginUpdated(true);
            }
        }
    }

    public static void registerUINewPluginReveiver(Context context) {
        // A second call while a receiver is registered does nothing, so the receiver is never
        // registered twice.
        if (sUINewPluginReveiver == null) {
            sUINewPluginReveiver = new UINewPluginReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.cydetec.loader2.ACTION_NEW_PLUGIN");
            LocalBroadcastManager.getInstance(context).registerReceiver(sUINewPluginReveiver, intentFilter);
        }
    }

    public static void unRegisterUINewPluginReveiver(Context context) {
        if (sUINewPluginReveiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(sUINewPluginReveiver);
        }
        // The field is cleared even if it was already null, so registerUINewPluginReveiver can
        // register a fresh receiver afterwards.
        sUINewPluginReveiver = null;
    }

}
