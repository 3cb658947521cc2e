package com.cydetec.home.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydetec.common.utils.CommonSdk;
import com.cydetec.env.ServerSetting;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.i.Factory;
import com.cydetec.loader2.PMF;
import com.cydetec.router2.Router;
import com.cydetec.sdk.Phone;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.Servers;

/**
 * The app around the chat in the tests: the replacement servers, CommonSdk, the IM plug-in loaded
 * through the plug-in framework, the router, and users who log in as LoginActivity does and open
 * and close their IM through the routes.
 */
class ChatSession {
    static final String A = "10001";
    static final String B = "10002";

    final Application app = RuntimeEnvironment.getApplication();
    final Servers servers;
    final Phone phone;
    private final List<ActivityController<?>> mActivities = new ArrayList<>();
    private String mToken;

    ChatSession() throws IOException {
        servers = Servers.start(0);
        System.setProperty(ServerSetting.PROPERTY, servers.baseUrl());
        phone = new Phone(A, B);
        PMF.init(app);
        assertNotNull(Factory.queryPluginContext("im"));
        Router.init(app);
        Router.registerModules("chat_test");
    }

    /**
     * Logs the user in (passport/login.json, then /api/user/app/info) and keeps what LoginActivity
     * keeps; then opens the user's IM by route, after closing the last one.
     */
    void loginAndOpenIM(String mobile, String password) throws IOException {
        mToken = Phone.login(servers, mobile, password);
        Request request = new Request.Builder()
                .url(servers.baseUrl() + "/develop.api.app.example/api/user/app/info")
                .header("cydetec-access-token", mToken)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(0, result.get("errno").getAsInt());
            UserInfo info = new Gson().fromJson(result.get("data"), UserInfo.class);
            SpInfoUtils.setToken(mToken);
            SpInfoUtils.setUserId(info.id);
            SpInfoUtils.setUserInfo(info);
        }
        phone.settle();
        Router.create("lianjiahome://im/close").call();
        phone.settle();
        Router.create("lianjiahome://im/open")
                .with("userId", SpInfoUtils.getUserId())
                .with("token", SpInfoUtils.getToken())
                .with("isDebug", true)
                .call();
        phone.settle();
    }

    /**
     * The activity the code started last (by a route, Factory or startActivity), created and shown.
     */
    <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mActivities.add(controller);
        phone.settle();
        return controller.get();
    }

    /**
     * Closes the screens (their listeners on the IM are process-wide), the IM and the servers.
     */
    void close() {
        for (ActivityController<?> controller : mActivities) {
            controller.pause().stop().destroy();
        }
        phone.shutdown();
        System.clearProperty(ServerSetting.PROPERTY);
        servers.stop();
    }
}
