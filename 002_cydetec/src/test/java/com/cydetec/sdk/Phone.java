package com.cydetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import stubs.server.Servers;

/**
 * The test's phone under Robolectric, which records the services the code starts and stops but
 * runs none: this runs them as Android would (one instance per service, an IntentService destroyed
 * once it stopped itself after its last start), with the main looper, and tells when all work the
 * code set off is done (settle). The network is up: the sticky connectivity broadcast the IM
 * service waits for is there.
 */
public class Phone {

    final Application app = RuntimeEnvironment.getApplication();
    private final Map<ComponentName, ServiceController<? extends Service>> mRunning = new LinkedHashMap<>();
    private final Map<ComponentName, Integer> mLastStartIds = new LinkedHashMap<>();
    private final List<String> mDestroyed = new ArrayList<>();
    private final AtomicInteger mRxTasks = new AtomicInteger();
    private int mStartId;

    /**
     * UserConfigSP (the stored seq of each user) is a process singleton that outlives Robolectric's
     * application of one test: the users start with none, as on a new phone.
     */
    public Phone(String... ucids) {
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (String ucid : ucids) {
            UserConfigSP.getInstance(app).setUserID(ucid);
            UserConfigSP.getInstance(app).setLastestSeq(0);
        }
        RxJavaHooks.setOnScheduleAction(new Func1<Action0, Action0>() {
            @Override
            public Action0 call(final Action0 action) {
                mRxTasks.incrementAndGet();
                return new Action0() {
                    @Override
                    public void call() {
                        try {
                            action.call();
                        } finally {
                            mRxTasks.decrementAndGet();
                        }
                    }
                };
            }
        });
    }

    /** passport/login.json of the app server: the token of a new session. */
    public static String login(Servers servers, String mobile, String password) throws IOException {
        Request request = new Request.Builder()
                .url(servers.baseUrl() + "/develop.api.app.example/passport/login.json")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", password)
                        .add("deviceId", "phone-1").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(0, result.get("errno").getAsInt());
            return result.getAsJsonObject("data").get("token").getAsString();
        }
    }

    /**
     * Opens the IM of a user as the plug-in's Im.openIM does (debug environment 3), after the last
     * user's IM, if any, has done its work and closed.
     */
    void openIM(String ucid, String token) {
        settle();
        IM.getInstance().closeIM();
        settle();
        IM.getInstance().initIM(app, new IMParam(ucid, true, 3, token, "home-app", "link-key",
                "HOME/1.0", "phone-1"));
    }

    /** Runs the phone until the condition holds (10 s at most). */
    public void runUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                step();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the phone until nothing the code started is left to do (polls due later excepted). */
    public void settle() {
        runUntil("the phone to settle", new Callable<Boolean>() {
            int mQuietSteps;

            @Override
            public Boolean call() {
                boolean quiet = mRxTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                        && shadowOf(app).peekNextStartedService() == null && runningIntentServices() == 0;
                mQuietSteps = quiet ? mQuietSteps + 1 : 0;
                return mQuietSteps >= 3;
            }
        });
    }

    /** Runs the callback's call until it answered; its error fails the test. */
    public <T> T await(Result<T> result) {
        runUntil("an answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.mDone;
            }
        });
        if (result.mError != null) {
            throw new AssertionError(result.mError);
        }
        return result.mValue;
    }

    /** Whether a service of that class was destroyed (stopped) on this phone. */
    public boolean destroyed(Class<? extends Service> service) {
        return mDestroyed.contains(service.getName());
    }

    /** Closes the IM and destroys what still runs. */
    public void shutdown() {
        settle();
        IM.getInstance().closeIM();
        step();
        for (ServiceController<? extends Service> controller : mRunning.values()) {
            controller.destroy();
        }
        RxJavaHooks.reset();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            destroy(intent.getComponent());
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            start(intent);
        }
        for (ComponentName component : new ArrayList<>(mRunning.keySet())) {
            Service service = mRunning.get(component).get();
            if (service instanceof IntentService
                    && shadowOf(service).getStopSelfId() == mLastStartIds.get(component)) {
                destroy(component);
            }
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        ServiceController<? extends Service> controller = mRunning.get(component);
        if (controller == null) {
            try {
                controller = Robolectric.buildService(
                        (Class<? extends Service>) Class.forName(component.getClassName()), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            mRunning.put(component, controller);
        }
        mLastStartIds.put(component, ++mStartId);
        controller.withIntent(intent).startCommand(0, mStartId);
    }

    private void destroy(ComponentName component) {
        ServiceController<? extends Service> controller = mRunning.remove(component);
        if (controller != null) {
            controller.destroy();
            mDestroyed.add(component.getClassName());
        }
    }

    private int runningIntentServices() {
        int running = 0;
        for (ServiceController<? extends Service> controller : mRunning.values()) {
            if (controller.get() instanceof IntentService) {
                running++;
            }
        }
        return running;
    }

    /** A callback of the IM SDK that keeps its answer. */
    public static class Result<T> implements CallBackListener<T> {
        volatile boolean mDone;
        T mValue;
        IMException mError;

        @Override
        public void onResponse(T value) {
            mValue = value;
            mDone = true;
        }

        @Override
        public void onError(IMException e) {
            mError = e;
            mDone = true;
        }
    }
}
