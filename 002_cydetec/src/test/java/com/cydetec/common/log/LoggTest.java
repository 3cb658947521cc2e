/*
 * Sets up the log SDK in a plain Robolectric application with file log level 1, writes one verbose
 * and one info line, and flushes. It then takes the log files and checks three things: there is
 * exactly one file, it lies in the directory for this process's name suffix, and it holds only the
 * formatted info line. The @After hook quits the SDK after each test.
 */
package com.cydetec.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.cydetec.common.log.dependency.LogDependency;
import com.cydetec.common.log.internal.LogFileProvider;
import com.cydetec.common.log.internal.LogHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.Interceptor;

@RunWith(RobolectricTestRunner.class)
// a plain application: the log SDK is set up here, not by MyApplication
@Config(application = Application.class)
public class LoggTest {

    @After
    public void quitLog() {
        // the next test's application sets its log up again
        LogSdk.quit();
    }

    @Test
    public void loggAppendsLinesToTheLogFileOfItsDirectory() throws Exception {
        // the log directory lies on external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogSdk.init(RuntimeEnvironment.getApplication(), new LogDependency() {
            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public int getFileLogLevel() {
                // With file level 1, the verbose line below must stay out of the file and the info
                // line must go in, as the final regex requires.
                return 1;
            }

            @NonNull
            @Override
            public String getUploadUrl() {
                // The test only reads the local file back, so the upload settings are left empty.
                return "";
            }

            @NonNull
            @Override
            public Interceptor[] getHeadInterceptors() {
                return new Interceptor[0];
            }

            @NonNull
            @Override
            public PostNameStyle getPostNameStyle() {
                return PostNameStyle.CAMELCASE;
            }
        });

        Logg.v("LoggTest", "below the file level");
        Logg.i("LoggTest", "house %d saved", 42);
        // Flushes before the files are taken, so both calls above have reached the file when it is
        // read.
        Logg.flushLogFiles();

        List<File> files = Logg.getAndSwitchLogFiles();
        assertEquals(1, files.size());
        File logFile = files.get(0);
        // The expected directory comes from the process name suffix of the current pid, so the
        // file must sit in this process's own directory.
        File logDir = LogFileProvider.getLogFileDir(LogHelper.getProcessNameSuffix(android.os.Process.myPid()));
        assertEquals(logDir, logFile.getParentFile());
        String content = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
        // The whole content must be one line "[I][..][..][LoggTest] house 42 saved", ending in a
        // newline, where each middle field is any text without "]". This means %d became 42 and
        // the verbose line is absent. The content is the failure message.
        assertTrue(content, content.matches("(?s)\\[I]\\[[^]]+]\\[[^]]+]\\[LoggTest] house 42 saved\n"));
    }
}
