/*
 * Holds three independent checks. A push init given a null context must call onError on the
 * callback passed to that call. A timely dig upload must reach its error callback while the main
 * looper is idled for up to 10 s. The core service is started twice and a new plug-in needing a
 * restart arrives while the screen is on: no service may start until the screen turns off, and
 * then RestartService must start exactly once.
 */
package com.cydetec.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigConfig;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.dig.DigTimelyApiClient;
import com.cydetec.main.CoreService;
import com.cydetec.main.RestartService;
import com.cydetec.sdk.push.PushManager;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.param.PushParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/**
 * The slips of the background jobs: callbacks that must answer, and one restart per request.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSlipsTest {

    /** A push init refused for want of a context answers the callback of that call. */
    @Test
    public void initPushWithoutContextAnswersItsOwnCallback() {
        // The one-element array lets the anonymous callback hand the exception back to the test.
        final Exception[] error = new Exception[1];
        PushManager.getInstance().initPush(null, new PushParam(BackgroundTests.AGENT, 3, "token", "home-app",
                "link-key", "HOME/1.0", "phone-1", null), new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo response) {
            }

            @Override
            public void onError(Exception e) {
                error[0] = e;
            }
        });
        // Checked straight after the call, without idling any looper.
        assertNotNull(error[0]);
    }

    /** An upload without its common params fails to its callback (AnalyticsUploader waits on it). */
    @Test
    public void aTimelyUploadWithoutParamsAnswersItsCallback() {
        DigTimelyApiClient client = new DigTimelyApiClient(null, new DigConfig() {
            @NonNull
            @Override
            public String getServerType() {
                return "http://dig.example/home.gif";
            }

            @Override
            public boolean isPrintLogCat() {
                return false;
            }
        });
        // Same holder pattern: the error callback stores the throwable for the wait loop below.
        final Throwable[] error = new Throwable[1];
        client.postMethod(Collections.singletonList(new DigPostItemData()), new DigCallBack() {
            @Override
            public void success() {
            }

            @Override
            public void error(Throwable throwable) {
                error[0] = throwable;
            }
        }, null);
        // Idles the main looper repeatedly until the error arrives or 10 s of wall time pass, so
        // callbacks posted to the main thread get to run. If the error never arrives, the loop
        // ends and the assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error[0]);
    }

    /**
     * The core service started twice keeps one restart controller: a new plug-in waits for the
     * screen to go off, then starts the restart service once.
     */
    @Test
    public void aNewPluginRestartsOnceWhenTheScreenGoesOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen is reported on first, so the restart requested below has to wait for screen
        // off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create();
        // Two start commands, with start ids 1 and 2; the single-restart check at the end shows
        // the second start adds no second controller.
        core.startCommand(0, 1);
        core.startCommand(0, 2);

        Intent newPlugin = new Intent("com.cydetec.loader2.ACTION_NEW_PLUGIN").putExtra("persist_need_restart", true);
        // Sent through LocalBroadcastManager, so only in-app receivers see it; the idle below
        // delivers it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(newPlugin);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may start while the screen is still on.
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen off must start RestartService, and the following null check proves it started
        // only once.
        assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
