/*
 * Keeps per-project offline web bundles current and records their state. init reads the saved
 * project map from SharedPreferences (one file per ucId), then applies the bundled webcache.json
 * asset, copying matching zips out of assets on a background thread. checkUpdate fetches a config
 * over HTTP and queues zip downloads. Each finished zip is unpacked next to itself after the old
 * project directory is deleted; the project's version is then raised to newVersion and the map
 * saved. The global config version is stored only once no project still needs an update.
 */
package com.cydetec.common.android.webcache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.cydetec.common.android.webcache.model.CacheInfo;
import com.cydetec.common.android.webcache.model.CacheResult;
import com.cydetec.common.android.webcache.net.SimpleCallBackAdapter;
import com.cydetec.common.android.webcache.util.DataParseUtil;
import com.cydetec.common.android.webcache.util.Util;
import com.cydetec.common.android.webcache.util.ZipUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Response;

public class WebCacheSDK {

    private static final String TAG = "WebCacheSDK";
    private static final String CACHE_CONFIG = "cache_config";
    private static final String CACHE_VERSION = "cache_version";
    private static final String FILE_NAME = "webcache.json";
    private static final String WEB_CACHE = "webcache";

    /**
     * Listener of the latest download batch. Callbacks are matched against it so earlier batches
     * are ignored, and pauseAll pauses only this batch.
     */
    private static FileDownloadListener sDownloadListener;
    /**
     * Project key to CacheInfo; a ConcurrentHashMap because worker threads change and serialize it
     * while other threads read it.
     */
    private static Map<String, CacheInfo> sCacheConfig;
    private static Context sContext;
    private static IGetConfigCall sIGetConfigCall;
    /**
     * Suffix of the SharedPreferences file name, which keeps each user's cache state apart; ""
     * when none is given.
     */
    private static String sUcId;
    /**
     * Config version currently being applied; it is persisted only by checkEndAll.
     */
    private static int sVersion;

    public static void init(Context context) {
        init(context, null, null);
    }

    /**
     * Runs on the first call or whenever a non-empty ucId is given. A later init(context) with no
     * ucId keeps the current user and call factory.
     */
    public static void init(Context context, String ucId, IGetConfigCall callCreater) {
        if (sContext == null || !TextUtils.isEmpty(ucId)) {
            sContext = context.getApplicationContext();
            sUcId = ucId == null ? "" : ucId;
            sIGetConfigCall = callCreater;
            sVersion = 0;
            sCacheConfig = new ConcurrentHashMap<>(initCacheConfig());
            // Runs synchronously, so the asset config is merged before init returns; only the zip
            // copying moves to a thread.
            loadFromLocal();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static void log(){
        String cacheConfig = getCacheSp().getString(CACHE_CONFIG, null);
        Log.e(TAG, "本地cacheConfig文件:"+cacheConfig);
        Log.e(TAG, "本地version:"+getCacheSp().getInt(CACHE_VERSION, 0));
    }
    /**
     * Does nothing unless init was given a call factory, and newCall is invoked on every check.
     * The entity is passed on whatever the throwable; onUpdate drops a null result.
     */
    public static void checkUpdate() {
        if (sIGetConfigCall != null) {
            HttpCall<CacheResult> httpCall = sIGetConfigCall.newCall();
            httpCall.enqueue(new SimpleCallBackAdapter<CacheResult>() {
                @Override
                protected void onResponse(CacheResult entity, Response<?> response, Throwable throwable) {
                    onUpdate(entity, true);
                }
            });
        }
    }

    public static void pauseAll() {
        FileDownloader.getImpl().pause(sDownloadListener);
    }

    public static String getUcId() {
        return sUcId;
    }

    /**
     * A project seen for the first time is added as a copy of newInfo with version 0, so it counts
     * as never installed.
     */
    private static void update(@Nullable CacheInfo oldInfo, CacheInfo newInfo) {
        if (oldInfo == null) {
            oldInfo = new CacheInfo(newInfo);
            oldInfo.version = 0;
            sCacheConfig.put(newInfo.project_key, oldInfo);
        }
        oldInfo.update(newInfo);//先更新信息，原版本在解压新版本前删除
    }

    /**
     * A result is applied only when its version is above the stored CACHE_VERSION, e.g. stored 3
     * and received 4. A project entry is merged only when its version beats the installed one, and
     * a missing unpacked path counts as 0.
     */
    private static void onUpdate(@Nullable CacheResult result, boolean fromNet) {
        if (result != null && result.version > getCacheVersion() && result.data != null) {
            sVersion = result.version;
            for (Map.Entry<String, CacheInfo> entry : result.data.entrySet()) {
                String key = entry.getKey();
                CacheInfo localInfo = sCacheConfig.get(key);
                if (getLocalProjectVersion(localInfo) < entry.getValue().version) {
                    update(localInfo, entry.getValue());
                }
            }
            // The merged map is saved before any transfer starts, so pending projects survive a
            // restart.
            updateCacheConfig();
            if (fromNet) {
                startDownload(sCacheConfig);
            } else {
                startLoadFromAssets(sCacheConfig);
            }
        }
    }

    private static void loadFromLocal() {
        String json = Util.readFromAssets(sContext, FILE_NAME);
        if (json != null) {
            CacheResult result = DataParseUtil.fromJson(json, CacheResult.class);
            onUpdate(result, false);
        }
    }

    private static void startLoadFromAssets(final Map<String, CacheInfo> cacheConfig) {
        final List<String> assetsFiles = Util.listAssetsFiles(sContext);
        // Without any asset files there is nothing to copy, and no thread is started.
        if (assetsFiles == null || assetsFiles.size() == 0)
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Set<Map.Entry<String, CacheInfo>> entries = cacheConfig.entrySet();
                for (Map.Entry<String, CacheInfo> entry : entries) {
                    CacheInfo cacheInfo = entry.getValue();
                    String fileName = suffixZip(cacheInfo.project_key);
                    if (assetsFiles.contains(fileName)) {//assets存在该版本文件夹
                        if (needUpdate(cacheInfo)) {//需要更新
                            String newPath = suffixZip(Util.getProjectZipPath(sContext, cacheInfo.project_key));//要复制到的路径
                            //复制
                            boolean isSuccess = Util.copyFromAssets(sContext, fileName, newPath);
                            if (isSuccess) {
                                // The unpack runs on this same worker thread. A failed copy leaves
                                // the project pending and skips the all-done check.
                                completed(cacheInfo, newPath);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * downloadTogether runs the tasks in parallel, and each task gets one automatic retry.
     */
    private static void download(FileDownloadListener downloadListener, List<BaseDownloadTask> tasks) {
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
        /**
         * process callback
         * {@link WebCacheFileDownloadListener#progress(BaseDownloadTask, int, int)} and
         * {@link WebCacheFileDownloadListener#progress(BaseDownloadTask, long, long)} all not
         * be invoked
         */
        queueSet.disableCallbackProgressTimes();
        queueSet.setAutoRetryTimes(1);/*重试1次*/
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    private static void startDownload(Map<String, CacheInfo> cacheConfig) {
        // Replacing the listener here makes callbacks from any earlier batch fail the identity
        // check in createLis.
        sDownloadListener = createLis();
        List<BaseDownloadTask> tasks = new ArrayList<>();
        Set<Map.Entry<String, CacheInfo>> entries = cacheConfig.entrySet();
        for (Map.Entry<String, CacheInfo> entry : entries) {
            CacheInfo cacheInfo = entry.getValue();
            if (needUpdate(cacheInfo)) {
                // The CacheInfo is set as the tag so the completion handler knows which project
                // the zip belongs to.
                tasks.add(FileDownloader.getImpl().create(cacheInfo.project_url)
                        .setPath(suffixZip(Util.getProjectZipPath(sContext, cacheInfo.project_key)))
                        .setTag(cacheInfo)
                );
            }
        }
        download(sDownloadListener, tasks);
    }

    private static FileDownloadListener createLis() {
        return new WebCacheFileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                //看看是不是此次完成的下载
                if (task.getListener() == sDownloadListener) {
                    onCompleted(task);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                // For a warned task of this batch only the all-done check runs; its project stays
                // pending.
                if (task.getListener() == sDownloadListener) {
                    checkEndAll();
                }
            }
        };
    }

    /**
     * Order matters: the old directory is deleted before unzipping, and the version is raised only
     * after a successful unzip. On IOException, deleting the zip resets the version to 0, so the
     * project stays pending while newVersion is above 0. The all-done check runs after each
     * project, whatever the outcome.
     */
    @WorkerThread
    private static void completed(@NonNull CacheInfo cacheInfo, String targetFilePath) {
        File file = new File(targetFilePath);
        try {
            Util.deleteDir(new File(Util.getProjectZipPath(sContext, cacheInfo.project_key)));//同一线程先删除原版本
            ZipUtils.unzipFile(file, new File(file.getParent()));//解压到zip相同的目录,能成功至少目录得存在，所以不用mkdir
            cacheInfo.version = cacheInfo.newVersion;
            updateCacheConfig();
            Util.deleteFile(file);
        } catch (IOException e) {
            if (Util.deleteFile(file)) {//删除成功
                cacheInfo.version = 0;//失败也要更新缓存，标记当前版本失败
                updateCacheConfig();
            }
            e.printStackTrace();
        }
        checkEndAll();
    }

    /**
     * Unzipping runs on a new thread rather than the download callback. Tasks without a tag are
     * skipped.
     */
    private static void onCompleted(final BaseDownloadTask task) {
        Object tag = task.getTag();
        if (tag != null) {
            final CacheInfo cacheInfo = (CacheInfo) tag;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    completed(cacheInfo, task.getTargetFilePath());
                }
            }).start();
        }
    }

    /**
     * commit writes synchronously. For example, with three projects where one failed, the version
     * is not stored, so the same config version is applied again on the next check.
     */
    private static void checkEndAll() {
        //没有要更新的文件了
        if (isAllSuccess()) {
            getCacheSp().edit().putInt(CACHE_VERSION, sVersion).commit();
        }
    }

    /**
     * For example, version 2 and newVersion 3 give true; after a successful unpack both are 3,
     * which gives false.
     */
    private static boolean needUpdate(@NonNull CacheInfo info) {
        return info.newVersion > info.version;
    }

    private static boolean isAllSuccess() {
        boolean isAllSuccess = true;
        for (CacheInfo info : sCacheConfig.values()) {
            if (needUpdate(info)) {
                isAllSuccess = false;
                break;
            }
        }
        return isAllSuccess;
    }

    /**
     * An empty map removes the key, so the next initCacheConfig starts from an empty HashMap.
     * apply writes asynchronously.
     */
    private static void updateCacheConfig() {
        if (sCacheConfig.size() == 0) {
            getCacheSp().edit().remove(CACHE_CONFIG).apply();
        } else {
            String json = DataParseUtil.toJson(sCacheConfig);
            getCacheSp().edit().putString(CACHE_CONFIG, json).apply();
        }
    }

    /**
     * With an empty ucId the file is "webcache"; with ucId "u1" it is "webcacheu1".
     */
    private static SharedPreferences getCacheSp() {
        return sContext.getSharedPreferences(WEB_CACHE + sUcId, Context.MODE_PRIVATE);
    }

    private static int getCacheVersion() {
        return getCacheSp().getInt(CACHE_VERSION, 0);
    }

    /**
     * A missing or empty saved string gives a new empty HashMap.
     */
    private static Map<String, CacheInfo> initCacheConfig() {
        String cacheVersionJson = getCacheSp().getString(CACHE_CONFIG, null);
        Map<String, CacheInfo> cacheConfig;
        if (!TextUtils.isEmpty(cacheVersionJson)) {
            Type typeOfHashMap = new TypeToken<Map<String, CacheInfo>>() {
            }.getType();
            cacheConfig = DataParseUtil.fromJson(cacheVersionJson, typeOfHashMap);
        } else {
            cacheConfig = new HashMap<>();
        }
        return cacheConfig;
    }

    public static Map<String, CacheInfo> getCacheConfig() {
        return sCacheConfig != null ? sCacheConfig : initCacheConfig();
    }

    /**
     * 检查本地缓存文件和本地版本保存
     */
    private static int getLocalProjectVersion(@Nullable CacheInfo cacheInfo) {
        // A project counts as installed only while its unpacked path exists. Otherwise its version
        // is reset to 0 and saved, so the incoming entry wins the comparison in onUpdate. A null
        // CacheInfo gives 0.
        int version = 0;
        if (cacheInfo != null) {
            if (new File(Util.getProjectZipPath(sContext, cacheInfo.project_key)).exists()) {
                version = cacheInfo.version;
            } else {//无zip更新版本为0(解压版本更新不会走下来)
                cacheInfo.version = 0;
                updateCacheConfig();
            }
        }
        return version;
    }

    /**
     * For example, ".../proj" becomes ".../proj.zip", the path used for both downloaded and copied
     * zips.
     */
    private static String suffixZip(String filePath) {
        return filePath + ".zip";
    }

    public interface IGetConfigCall {
        HttpCall<CacheResult> newCall();
    }
}
