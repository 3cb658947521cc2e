package com.cydetec.home.background;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.cydetec.common.log.internal.LogFileProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Job 48: the app's log lines (here the one of its start) land in the log file of its process,
 * written out when the screen turns off.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFileTest {

    /** The phone's shared storage, where the log directory lies, is there when the app starts. */
    @BeforeClass
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void theAppsLogLineIsInTheLogFileOfItsProcess() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();

        // the main process's directory (no process name suffix)
        File dir = LogFileProvider.getLogFileDir("");
        StringBuilder log = new StringBuilder();
        for (File file : dir.listFiles()) {
            log.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(log.toString(), log.indexOf("[MyApplication] Application onCreate >>> processName=com.cydetec.home\n") >= 0);
    }
}
