package com.cydetec.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README, "Start"): starts the replacement servers, has Robolectric create the
 * application from the manifest and launches the app as the launcher does, then reports each screen
 * it reaches (class and visible texts) and writes a screenshot of it (native graphics) to a file.
 * Without a login it ends on the login screen; with -Dstart.mobile and -Dstart.password it logs in
 * there and ends on home, showing each tab in turn. -Dstart.port (default: a free port) and
 * -Dstart.out (default target/start) as given. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class Start {

    private File mOut;
    private int mScreens;

    @Test
    public void start() throws Exception {
        mOut = new File(System.getProperty("start.out", "target/start"));
        mOut.mkdirs();
        String base = StartTests.servers(Integer.getInteger("start.port", 0)).baseUrl();
        System.out.println("Replacement servers at " + base);

        Activity splash = StartTests.launch();
        StartTests.hostDownloadService();
        report(splash);
        final Activity login = StartTests.next("the screen after the splash");
        report(login);

        String mobile = System.getProperty("start.mobile");
        if (mobile == null || mobile.isEmpty()) {
            return;
        }
        StartTests.typeLogin(login, mobile, System.getProperty("start.password", ""));
        final Activity[] home = new Activity[1];
        StartTests.await("home, or the login's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() || ShadowToast.getLatestToast() != null;
            }
        });
        if (!login.isFinishing()) {
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            report(login);
            return;
        }
        home[0] = StartTests.next("home");
        report(home[0]);
        TabHost tabs = home[0].findViewById(android.R.id.tabhost);
        for (int i = 1; i < tabs.getTabWidget().getTabCount(); i++) {
            tabs.setCurrentTab(i);
            report(home[0]);
        }
    }

    /** Lets the screen load what it asks the servers for (1.5 s). */
    private static void settle() {
        final long end = System.nanoTime() + 1500000000L;
        StartTests.await("the screen's data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.nanoTime() >= end;
            }
        });
    }

    private void report(Activity activity) throws IOException {
        settle();
        View root = activity.getWindow().getDecorView();
        mScreens++;
        File shot = new File(mOut, String.format("%02d-%s.png", mScreens, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + mScreens + ": " + activity.getClass().getName()
                + (activity instanceof MainActivity ? " (tab " + ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTabTag() + ")" : ""));
        System.out.println("  texts: " + StartTests.texts(root));
        System.out.println("  screenshot: " + shot.getPath());
    }
}
