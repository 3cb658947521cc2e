package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * What the business tests share: the replacement server the app talks to, a login through it,
 * the app's lead API and waiting for the app's callbacks on the main looper.
 */
final class BusinessTests {

    private BusinessTests() {
    }

    /** Logs the agent in as after an earlier login; the servers of this test JVM. */
    static Servers setUp() throws IOException {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        return StartTests.servers();
    }

    /** Starts home, whose first tab is the business tab. */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static BusinessApi api() {
        return ServiceGenerator.createService(BusinessApi.class);
    }

    /** Runs the call through the HTTP layer; its answer must be errno 0. */
    static <T extends Result> T call(HttpCall<T> call) {
        T result = answer(call);
        assertEquals(result.error, 0, result.errno);
        return result;
    }

    /** Runs the call through the HTTP layer. */
    static <T extends Result> T answer(HttpCall<T> call) {
        try {
            T result = call.execute().body();
            assertNotNull(result);
            return result;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
