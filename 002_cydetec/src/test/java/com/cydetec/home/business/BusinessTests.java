package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydetec.common.utils.CommonSdk;
import com.cydetec.common.utils.init.CommonSdkDependency;
import com.cydetec.env.ServerSetting;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.analytics.AnalyticsSdkDependencyImpl;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.interceptor.AnalyticsHeaderInterceptor;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.UserApi;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.AnalyticsSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * What the business tests share: the replacement server the app talks to, a login through it,
 * the app's lead API and waiting for the app's callbacks on the main looper.
 */
final class BusinessTests {

    private BusinessTests() {
    }

    /**
     * Starts the common utils, the core library and the analytics SDK as MyApplication does, logs
     * the agent in and returns the servers: those of the setting when they run in this JVM (the
     * app builds its HTTP client once, with the setting of that time), else new ones.
     */
    static Servers setUp() throws IOException {
        Servers servers = Servers.running(System.getProperty(ServerSetting.PROPERTY));
        if (servers == null) {
            servers = Servers.start(0);
            System.setProperty(ServerSetting.PROPERTY, servers.baseUrl());
        }
        LibConfig.init(new LibConfig.LibConfigCallback() {
            @Override
            public boolean isLogEnv() {
                return false;
            }

            @Override
            public Context getApplicationContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public String getGitVersion() {
                return "";
            }

            @Override
            public int getEnvType() {
                return 0;
            }
        });
        CommonSdk.init(RuntimeEnvironment.getApplication(), new CommonSdkDependency() {
            @Override
            public boolean isDebug() {
                return false;
            }
        });
        AnalyticsSdk.init(RuntimeEnvironment.getApplication(), AnalyticsSdkDependencyImpl.create(RuntimeEnvironment.getApplication()),
                new AnalyticsHeaderInterceptor());
        UserApi api = ServiceGenerator.createService(UserApi.class);
        LoginInfo login = call(api.login("13800000001", "agent001", "device-1")).data;
        SpInfoUtils.setToken(login.token);
        SpInfoUtils.setUserId(login.userId);
        UserInfo info = call(api.getUserInfo()).data;
        SpInfoUtils.setUserInfo(info);
        SpInfoUtils.setUserMobile(info.mobile);
        return servers;
    }

    /** Stores the tab config as login does and starts home, whose first tab is the business tab. */
    static MainActivity home() {
        SpInfoUtils.setConfigInfo(call(ServiceGenerator.createService(UserApi.class).getConfig()).data);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static BusinessApi api() {
        return ServiceGenerator.createService(BusinessApi.class);
    }

    /** Runs the call through the HTTP layer; its answer must be errno 0. */
    static <T extends Result> T call(HttpCall<T> call) {
        T result = answer(call);
        assertEquals(result.error, 0, result.errno);
        return result;
    }

    /** Runs the call through the HTTP layer. */
    static <T extends Result> T answer(HttpCall<T> call) {
        try {
            T result = call.execute().body();
            assertNotNull(result);
            return result;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }
}
