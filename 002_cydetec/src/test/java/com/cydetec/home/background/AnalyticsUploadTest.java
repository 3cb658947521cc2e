/*
 * Starts the replacement servers once for the class and stops them after it. The test runs the
 * splash screen through setup, pause and stop, then waits until the collector has received event
 * "5" with status "0" at the URL the analytics SDK names. After the phone settles, it checks that
 * the collector also holds event "5" with status "1" and event "6" naming the splash class, and
 * that the analytics database holds no events.
 */
package com.cydetec.home.background;

import static org.junit.Assert.assertTrue;

import com.cydetec.home.main.SplashScreenActivity;
import com.cydetec.sdk.Phone;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 46: the app's page and start/stop events are stored and, when the app goes to the
 * background, uploaded to the collector and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {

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
    public void goingToTheBackgroundUploadsTheEvents() {
        Phone phone = new Phone();
        // the launcher starts the app, then the user leaves it
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop();

        final String url = AnalyticsSdk.getDependency().getUploadServerType();
        phone.runUntil("the app stop uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the status "0" event gates the wait; the other expected events are checked
                // after settling.
                return has(sServers.collector().events(url), "5", "status", "0");
            }
        });
        // Lets any remaining work run before the full event list is read.
        phone.settle();
        List<JsonObject> events = sServers.collector().events(url);
        assertTrue(events.toString(), has(events, "5", "status", "1"));
        assertTrue(events.toString(), has(events, "6", "class_name", SplashScreenActivity.class.getName()));
        // A cutoff of 0 takes every stored event, so an empty result means the uploaded events
        // were deleted.
        assertTrue(AnalyticsDb.getInstance().queryEventsSince(0L).isEmpty());
        phone.shutdown();
    }

    /** Whether an event of that id has the value in its field or in its action. */
    private static boolean has(List<JsonObject> events, String id, String field, String value) {
        // An event matches when its evt equals id and either a non-null top-level field or the
        // same field in its action object equals value. For example,
        // {"evt":"5","action":{"status":"0"}} matches ("5","status","0") through the action
        // branch.
        for (JsonObject event : events) {
            JsonObject action = event.getAsJsonObject("action");
            if (id.equals(event.get("evt").getAsString())
                    && (event.has(field) && !event.get(field).isJsonNull() && value.equals(event.get(field).getAsString())
                    || action != null && action.has(field) && value.equals(action.get(field).getAsString()))) {
                return true;
            }
        }
        return false;
    }
}
