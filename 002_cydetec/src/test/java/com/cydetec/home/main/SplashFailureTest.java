/*
 * Launches the splash with a stored login while the stub server holds back the user-info refresh
 * for 3000 ms. The test then lets 4 s of wall and looper time pass. Afterwards it drains every
 * activity start that Robolectric recorded and counts the home and login screens among them.
 */
package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydetec.home.library.core.storage.SpInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 1's refresh failing: a stale login (errno 91001) leads to login, and a refresh that fails
 * after the splash's 2 s opens home no second time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashFailureTest {

    @Test
    public void aRefreshFailingLateOpensHomeOnce() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        SpInfoUtils.setToken("0123456789abcdef0123456789abcdef");
        // A 3000 ms delay puts the answer after the splash's 2 s wait, so home is already open
        // when the failing refresh comes back.
        StartTests.servers().delay("api/user/app/info", 3000);

        StartTests.launch();
        // The deadline is 4,000,000,000 ns, 4 s ahead and past the 3 s delay; it also stays under
        // await's own 15 s limit.
        final long end = System.nanoTime() + 4000000000L;
        StartTests.await("the late answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.nanoTime() >= end;
            }
        });
        List<String> started = new ArrayList<>();
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so the loop records every start
        // once and stops at null.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(intent.getComponent().getShortClassName());
        }
        // The message is the whole list of starts, so a failed count shows the order the screens
        // opened in.
        assertEquals(started.toString(), 1, count(started, ".main.MainActivity"));
        assertTrue(started.toString(), count(started, ".main.LoginActivity") > 0);
    }

    /**
     * Counts the exact matches of a short class name; an empty list gives 0.
     */
    private static int count(List<String> list, String item) {
        int count = 0;
        for (String each : list) {
            if (each.equals(item)) {
                count++;
            }
        }
        return count;
    }
}
