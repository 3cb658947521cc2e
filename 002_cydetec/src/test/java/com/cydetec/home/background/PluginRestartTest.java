package com.cydetec.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cydetec.loader2.PluginUpdateManager;
import com.cydetec.main.CoreService;
import com.cydetec.main.RestartService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import stubs.server.Servers;

/**
 * Job 50: with the core service running and the screen off, a newer version of the loaded "im"
 * plug-in on the server's list is downloaded, checked and announced, and the core service's
 * restart controller starts the restart service.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginRestartTest {

    private static Servers sServers;

    @BeforeClass
    public static void startServers() throws IOException {
        sServers = BackgroundTests.startServers();
    }

    @AfterClass
    public static void stopServers() {
        sServers.stop();
    }

    @Test
    public void aNewPluginWithTheScreenOffLeadsToTheRestartService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the core process's service, which PluginService starts there (one process here)
        Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));

        PluginUpdateManager.startDownload(app, PluginUpdateManager.API_URL_TEST, null);
        awaitStart(RestartService.class);

        File[] downloaded = app.getDir("plugins_v3_download", Context.MODE_PRIVATE).listFiles();
        assertEquals(1, downloaded.length);
        assertTrue(downloaded[0].getName(), downloaded[0].getName().startsWith("p-n-im-1-3-2-"));
        assertTrue(PluginUpdateManager.getIsPluginUpdated());
    }

    /** Runs the main looper until the app asks for the service (which is not run: it ends the process). */
    static void awaitStart(Class<?> service) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getName().equals(started.getComponent().getClassName())) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + service.getSimpleName());
    }
}
