/*
 * Starts the replacement servers for the class. The agent logs in, and home is built from the
 * intent the login asked for. A lead (CHUSHOU, "30001") is then opened the same way and its
 * contact button clicked once it has a listener. The main looper clock is advanced until the
 * process's dig database holds a row, and a Home key broadcast is sent. After that row count drops
 * to zero, the collector must hold exactly one event, "11131", carrying the agent's id as ucid.
 */
package com.cydetec.home.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.activity.BusinessDetailActivity;
import com.cydetec.home.library.core.analytics.dig.DigDataConfig;
import com.cydetec.home.main.MainActivity;
import com.cydetec.sdk.Phone;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 47: a dig event of a screen (a lead's contact button) is stored in the process's dig database and uploaded to the
 * collector when the Home key is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class DigUploadTest {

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
    public void theHomeKeyUploadsTheStoredEvents() {
        // The phone is created with the agent id, which the ucid assertion below expects.
        Phone phone = new Phone(BackgroundTests.AGENT);
        BackgroundTests.logIn(phone);
        // from the home screen the agent opens a lead and taps "contact" (event 11131)
        MainActivity home = Robolectric.buildActivity(MainActivity.class, BackgroundTests.started(MainActivity.class))
                .setup().get();
        // Only asks for the activity. started() drained every earlier start, so the detail intent
        // found next comes from this call.
        BusinessDetailActivity.start(home, BusinessType.CHUSHOU, "30001");
        final Activity detail = Robolectric.buildActivity(BusinessDetailActivity.class,
                BackgroundTests.started(BusinessDetailActivity.class)).setup().get();
        phone.runUntil("the lead", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the button has a click listener, so the click below has something to
                // run.
                return detail.findViewById(R.id.business_detail_contact_btn).hasOnClickListeners();
            }
        });
        detail.findViewById(R.id.business_detail_contact_btn).performClick();

        // the dig database takes events in batches, at the latest 4 s after the first
        phone.runUntil("the event stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the main looper clock on by 1 s, so the batching delay passes
                // within a few polls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return storedEvents() > 0;
            }
        });
        // A close-system-dialogs broadcast with reason "homekey" is what the upload responds to.
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(homeKey);
        phone.runUntil("the upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Zero rows means the stored batch was uploaded and removed.
                return storedEvents() == 0;
            }
        });

        List<JsonObject> events = sServers.collector().events(new DigDataConfig().getServerType());
        // Exactly one event: the single click produced one stored row and one upload.
        assertEquals(1, events.size());
        assertEquals("11131", events.get(0).get("evt").getAsString());
        assertEquals(BackgroundTests.AGENT, events.get(0).get("ucid").getAsString());
        phone.shutdown();
    }

    /** Rows in the dig database of this process (dig_db_<process>). */
    private static long storedEvents() {
        // The database name carries the process name, here the main process "com.cydetec.home".
        String path = RuntimeEnvironment.getApplication().getDatabasePath("dig_db_com.cydetec.home").getPath();
        // Opened read-only and closed after every poll, so the count leaves the app's database
        // unchanged.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "diffdata");
        } finally {
            db.close();
        }
    }
}
