package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.cydetec.env.ServerSetting;
import com.cydetec.home.R;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import stubs.server.Servers;

/**
 * What the start tests (and the start command) share: the replacement servers, started before the
 * application (the test classes load it lazily), the launcher's start, following the screens the
 * app opens, and waiting for the app's callbacks on the main looper.
 */
public final class StartTests {

    public static final String AGENT = "13800000001";
    public static final String AGENT_PASSWORD = "agent001";

    /** One per test JVM (one per test class): the app's HTTP layer keeps the server of its first call. */
    private static Servers sServers;

    private StartTests() {
    }

    /**
     * Robolectric's own TabHost and TabSpec shadows put the tab indicators into the TabHost and
     * never switch its content; these shadows run Android's code instead (home's tabs).
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Starts the servers (once, on the port; 0: a free one) and points the app's setting at them. */
    public static Servers servers(int port) throws IOException {
        if (sServers == null) {
            sServers = Servers.start(port);
            System.setProperty(ServerSetting.PROPERTY, sServers.baseUrl());
        }
        return sServers;
    }

    public static Servers servers() throws IOException {
        return servers(0);
    }

    /** The application, created from the manifest now if it is not yet (after the servers). */
    public static Application app() throws IOException {
        servers();
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Does the host's part of FileDownloader's downloads, as Android would: Robolectric hands a
     * connection only a binder it was given, so the download service (the manifest's
     * FileDownloadService$SeparateProcessService) is created and its own binder given for it; and
     * its StatFs reports no free space, so the app's storage reports this machine's.
     */
    public static void hostDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        File data = app.getFilesDir().getParentFile();
        int blocks = (int) Math.min(Integer.MAX_VALUE, data.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(data, blocks, blocks, blocks);
    }

    /** Starts the app's launcher activity as the launcher does. */
    public static Activity launch() throws IOException {
        Application app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        return start(launch);
    }

    /** Creates, starts and shows the activity of the intent, as the system does for startActivity. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app starts, once it is started (within seconds of app time). */
    public static Activity next(String what) {
        return start(nextIntent(what));
    }

    /** Types the mobile and password into the login screen and taps login. */
    public static void typeLogin(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in through the login screen, which then opens home; returns home. */
    public static MainActivity login(String mobile, String password) throws IOException {
        app();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        typeLogin(login, mobile, password);
        return (MainActivity) next("home after login");
    }

    /**
     * Logs in through passport/login.json and stores what LoginActivity stores (token, user, the
     * tab config, the H5 addresses), as after an earlier login.
     */
    public static void storeLogin(String mobile, String password) throws IOException {
        app();
        UserApi api = ServiceGenerator.createService(UserApi.class);
        LoginInfo login = call(api.login(mobile, password, "device-1")).data;
        SpInfoUtils.setToken(login.token);
        SpInfoUtils.setUserId(login.userId);
        SpInfoUtils.setConfigInfo(call(api.getConfig()).data);
        UserInfo info = call(api.getUserInfo()).data;
        SpInfoUtils.setUserInfo(info);
        SpInfoUtils.setUserMobile(info.mobile);
        SpInfoUtils.setCityCode(new CityCodeVo(info.cityCode, info.cityName));
        SpInfoUtils.setAppH5AddressInfo(call(api.getAppH5AddressInfo()).data);
    }

    /** Runs the call through the app's HTTP layer; its answer must be errno 0. */
    public static <T extends Result> T call(HttpCall<T> call) {
        final Object[] answer = new Object[1];
        call.enqueue(new SimpleCallbackAdapter<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponse(T result, Response<?> response, Throwable error) {
                answer[0] = result != null ? result : response != null ? response : error;
            }
        });
        await("the answer of " + call.request().url(), new Callable<Boolean>() {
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

    /** Waits for the activity to start another, which it gives; the activity is not started. */
    public static Intent nextIntent(String what) {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for a toast and gives its text. */
    public static String toast(String what) {
        await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (at most 15 s). HTTP answers arrive from other
     * threads in real time, and the looper's clock keeps pace with it: the app reads both (the
     * splash waits 2 s by a delayed message and by the wall clock).
     */
    public static void await(String what, Callable<Boolean> condition) {
        try {
            long last = System.nanoTime();
            long end = last + 15000000000L;
            while (last < end) {
                Thread.sleep(20);
                long now = System.nanoTime();
                shadowOf(Looper.getMainLooper()).idleFor(now - last, TimeUnit.NANOSECONDS);
                last = now;
                if (condition.call()) {
                    return;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The texts shown under the view: of every text view on screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // as drawn: a password shows as dots
            CharSequence text = textView.getTransformationMethod() == null ? textView.getText()
                    : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
