package com.cydetec.home.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydetec.env.ServerSetting;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.main.UserApi;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Response;
import stubs.server.Servers;

/**
 * What the customer tests share: the replacement server, a login through it, and waiting for the
 * app's callbacks on the main looper.
 */
final class CustomerTests {

    static final String AGENT = "13800000001";
    static final String AGENT_PASSWORD = "agent001";
    static final String MANAGER = "13800000002";
    static final String MANAGER_PASSWORD = "manager002";

    /**
     * One server for the test JVM: ServiceGenerator builds its Retrofit once, with the base URL of
     * the setting at that time. Tests add their own customers and leave the seeds as they are.
     */
    private static Servers sServers;
    private static long sPhones = System.nanoTime() % 1000000 * 100;

    private CustomerTests() {
    }

    /** Starts the server (once) and hands the core library its context, as MyApplication does. */
    static void setUp() throws IOException {
        if (sServers == null) {
            sServers = Servers.start(0);
            System.setProperty(ServerSetting.PROPERTY, sServers.baseUrl());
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
    }

    /** Logs in through passport/login.json and stores what LoginActivity stores. */
    static void login(String mobile, String password) {
        UserApi api = ServiceGenerator.createService(UserApi.class);
        Result<LoginInfo> login = call(api.login(mobile, password, "device-1"));
        SpInfoUtils.setToken(login.data.token);
        SpInfoUtils.setUserId(login.data.userId);
        UserInfo info = call(api.getUserInfo()).data;
        SpInfoUtils.setUserInfo(info);
        SpInfoUtils.setUserMobile(info.mobile);
    }

    /** Adds a buy customer of the logged-in user through the app's API; returns its id. */
    static long addCustomer(String name, String phone) {
        Map<String, String> form = new HashMap<>();
        form.put("name", name);
        form.put("phone", phone);
        form.put("delegateType", "1");
        return call(ServiceGenerator.createService(CustomerNetApi.class).postCustomerAddInfo(form)).data.id;
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.valueOf(13500000000L + (sPhones++));
    }

    /** Runs the call through the HTTP layer and returns its answer, which must be errno 0. */
    static <T extends Result> T call(HttpCall<T> call) {
        final Object[] answer = new Object[1];
        call.enqueue(new HttpCallback<T>() {
            @Override
            public void success(T response, HttpCall<T> call) {
                answer[0] = response;
            }

            @Override
            public void unexpectedError(Throwable error, HttpCall<T> call) {
                answer[0] = error;
            }

            @Override
            public void networkError(IOException error, HttpCall<T> call) {
                answer[0] = error;
            }

            @Override
            public void clientError(Response<T> response, HttpCall<T> call) {
                answer[0] = response;
            }

            @Override
            public void serverError(Response<T> response, HttpCall<T> call) {
                answer[0] = response;
            }

            @Override
            public void unauthenticated(Response<T> response, HttpCall<T> call) {
                answer[0] = response;
            }

            @Override
            public void noContent(Response<T> response, HttpCall<T> call) {
                answer[0] = response;
            }
        });
        await("answer of " + call.request().url(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        assertTrue("failed: " + answer[0], answer[0] instanceof Result);
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        assertEquals(result.error, 0, result.errno);
        return result;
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
