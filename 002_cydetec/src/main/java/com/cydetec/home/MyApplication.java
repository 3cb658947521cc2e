/*
 * Application subclass that sets up the app's SDKs in two phases. attachBaseContext runs first and
 * in every process: it installs MultiDex, configures LibConfig, registers the FunctionService.MAIN
 * service, and starts the log SDK and the IM core process. onCreate then starts crash reporting
 * and CommonSdk in every process. Only the main process, whose name equals the package name, goes
 * on to load plugins, Picasso, the router, analytics, session tracking, the web cache, IM for a
 * logged-in user and the VR web bridge. BuildConfig constants feed the debug, log, revision and
 * environment values given to these SDKs.
 */
package com.cydetec.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.torneza.newlink.FunctionMainImpl;
import com.torneza.newlink.FunctionService;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.webcache.WebCacheSDK;
import com.cydetec.common.common_lib.init.InitSdk;
import com.cydetec.common.common_lib.webview.VrJsBridgeCallBack;
import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.CommonSdk;
import com.cydetec.common.utils.init.CommonSdkDependency;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.common.webview.CommonWebViewFragment;
import com.cydetec.home.im.IMProxy;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.analytics.AnalyticsSdkDependencyImpl;
import com.cydetec.home.library.core.analytics.dig.DigDataManager;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.service.interceptor.AnalyticsHeaderInterceptor;
import com.cydetec.home.library.core.share.ShareDialog;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.main.LoginActivity;
import com.cydetec.home.utils.CacheUtil;
import com.cydetec.home.utils.LogDependencyImpl;
import com.cydetec.i.Factory;
import com.cydetec.plugin.LJPluginApplication;
import com.cydetec.router2.Router;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.svcmanager.ServiceManager;
import com.squareup.picasso.LruCache;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class MyApplication extends LJPluginApplication {

    private static final String TAG = "MyApplication";

    /**
     * The leading colon makes Android treat this as a process private to the app;
     * IM.initCoreProcess is given this name.
     */
    private static final String LOG_PROCESS_NAME = ":coreservice";

    /**
     * 初始化依赖
     */
    private CommonSdkDependency commonSdkDependency = new CommonSdkDependency() {
        // Passed to CommonSdk.init in onCreate, so the common SDK's debug flag follows
        // BuildConfig.DEBUG.
        @Override
        public boolean isDebug() {
            return BuildConfig.DEBUG;
        }
    };

    /**
     * Runs before onCreate and in every process of the app. MultiDex.install comes before the
     * other calls so that classes in secondary dex files can be loaded by them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        initBaseContext(base);
        MultiDex.install(base);
        initFramework();
        initLibConfig();

        addNewHouseService();
        LogSdk.init(this, new LogDependencyImpl());
        // This runs in every process, including the one named by LOG_PROCESS_NAME.
        IM.getInstance().initCoreProcess(this, LOG_PROCESS_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initFabric();
        CommonSdk.init(this, commonSdkDependency);

        String currentProcess = AppUtil.getProcessName();
        Logg.d(TAG, "Application onCreate >>> processName=" + currentProcess);
        // A null or empty process name counts as not the main process, so all main-only setup is
        // skipped.
        if (currentProcess != null && !TextUtils.isEmpty(currentProcess)
                && currentProcess.equals(getPackageName())) {
            loadPlugins();
            initPicasso();
            initRouter();
            // AnalyticsSdkDependencyImpl.create reads the token, city and user id once here, so
            // analytics carries the login state at startup.
            startAnalytics();

            DigDataManager.init(this);

            // Registered on the application, the callback sees every activity's lifecycle; the
            // analytics dependency reads its SSID on each call.
            registerActivityLifecycleCallbacks(SessionLifeCallback.INSTANCE);

            WebCacheSDK.init(this);
            // IM is opened only when stored prefs show a logged-in user; otherwise nothing opens
            // here.
            if (SpInfoUtils.isLogin()) {
                IMProxy.openIM(SpInfoUtils.getUserId());
            }
            initVR();
        }
    }

    /**
     * Called only where the process is emulated (never on a device): ends the log, which may be
     * set up once per process, so that the next application of this process sets it up again.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        LogSdk.quit();
    }

    /**
     * The bridge builds static data and the user agent from this application, shares through a
     * ShareDialog, and opens web pages through the router's web route with the title hidden.
     */
    private void initVR() {
        InitSdk.initVrWebViewActivity(new VrJsBridgeCallBack() {
            @Override
            public String getStaticData() {
                return new Gson().toJson(CommonWebViewFragment.generateStaticData(MyApplication.this));
            }

            @Override
            public String getUserAgent(WebSettings defaultSettings) {
                // For example, if the version name is 1.1.0, the default user agent gets "
                // Estateapp/estateappclient/1.1.0" appended.
                return defaultSettings.getUserAgentString() + " Estateapp/estateappclient/" + AppUtil.getVersionName(MyApplication.this);
            }

            @Override
            public void doShare(Context context, SharePublicEntity entity) {
                ShareDialog dialog = new ShareDialog(context,
                        new ShareDialog.ShareToThirdAppBean(
                                entity.getTitle(), entity.getDiscription(),
                                entity.getWebUrl(), entity.getImageUrl(),
                                entity.getShareSuccessUrl()), new ShareDialog.ShareToSmsBean(entity.getSmsContent()));
                dialog.show();
            }

            @Override
            public void startWebView(Context context, String url) {
                // navigate is given the application, not the context passed in.
                Router.create("lianjiahome://web/compaign")
                        .with("url", url)
                        .with("is_hide_title", true)
                        .navigate(MyApplication.this);
            }

            @Override
            public void doActionUrl(Context context, String actionUrl) {

            }

            @Override
            public String getToken() {
                return SpInfoUtils.getToken();
            }

            @Override
            public String getCookie() {
                return null;
            }
        });
    }

    /**
     * Looks up the "im" and "newlink" plugin contexts by name; the returned values are not kept.
     */
    private void loadPlugins() {
        Factory.queryPluginContext("im");
        Factory.queryPluginContext("newlink");
    }

    private void addNewHouseService() {
        ServiceManager.addService(this, FunctionService.MAIN,
                new FunctionMainImpl());
    }

    /**
     * The plugin base class receives LoginActivity as the main activity.
     */
    @Override
    protected String getMainActivityClassName() {
        return LoginActivity.class.getName();
    }

    @Override
    protected boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    protected boolean isSdcardPluginEnable() {
        // A release build may carry DEBUG true; plug-ins from shared storage stay off in it.
        return BuildConfig.DEBUG && !"release".equals(BuildConfig.BUILD_TYPE);
    }

    /**
     * Crashlytics starts only when UriUtil reports a non-debug setup; onCreate calls this before
     * the process check, so it runs in every process.
     */
    private void initFabric() {
        if (!UriUtil.isDebug()) {
            Fabric fabric = new Fabric.Builder(this)
                    .kits(new Crashlytics()).debuggable(true).build();
            Fabric.with(fabric);
        }
    }

    /**
     * Router debug mode follows UriUtil, not BuildConfig.DEBUG.
     */
    private void initRouter() {
        Router.setDebuggable(UriUtil.isDebug());
        Router.init(this);
    }

    private void initLibConfig() {
        LibBusinessCallback callback = new LibBusinessCallback();
        LibConfig.init(callback);
    }

    /**
     * Answers LibConfig's queries with this application and the BuildConfig log flag, git revision
     * and envType.
     */
    private class LibBusinessCallback implements LibConfig.LibConfigCallback {

        @Override
        public Context getApplicationContext() {
            return MyApplication.this;
        }

        @Override
        public boolean isLogEnv() {
            return BuildConfig.IS_LOG_ENABLE;
        }

        @Override
        public String getGitVersion() {
            return BuildConfig.GIT_REVISION;
        }

        @Override
        public int getEnvType() {
            return BuildConfig.envType;
        }
    }

    /**
     * Each failed load is logged at error level with the full stack trace and the URI; Locale.US
     * keeps the format the same on every device locale.
     */
    private Picasso.Listener mPicassoListener = new Picasso.Listener() {
        @Override
        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
            String stackTrace = Log.getStackTraceString(exception);
            String log = String.format(Locale.US,
                    "========== \n Picasso load failed: \n  %s \n  Uri = %s \n ==========",
                    stackTrace, uri);
            Logg.e(TAG, log);
        }
    };

    /**
     * Both caches are sized by CacheUtil: a disk cache behind the OkHttp client and an in-memory
     * LRU cache. ARGB_8888 stores four bytes per pixel.
     */
    private void initPicasso() {
        File cacheFile = CacheUtil.createDiskCacheDir(this);
        long cacheSize = CacheUtil.calculateDiskCacheSize(cacheFile);
        OkHttpClient picassoHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(cacheFile, cacheSize))
                .build();
        LruCache picassoCache = new LruCache(CacheUtil.calculateMemoryCacheSize(this));

        Picasso mPicasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(picassoHttpClient))
                .listener(mPicassoListener)
                .memoryCache(picassoCache)
                .defaultBitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // If a singleton was already set, this instance is dropped and the earlier one stays in
        // use.
        try {
            Picasso.setSingletonInstance(mPicasso);
        } catch (IllegalStateException ignored) {
            // the singleton instance may already be set
        }
    }

    /**
     * The dependency snapshot and the header interceptor are handed to the analytics SDK together.
     */
    private void startAnalytics() {
        AnalyticsSdk.init(this, AnalyticsSdkDependencyImpl.create(this), new AnalyticsHeaderInterceptor());
    }
}
