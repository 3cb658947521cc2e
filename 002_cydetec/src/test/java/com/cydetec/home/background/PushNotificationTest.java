/*
 * Drives one logged-in agent's phone through two server pushes and a logout, checking what the
 * notification manager shows and what each notification's click starts. The push stub's send
 * returns how many devices a push reached; the test expects a count above zero while the agent is
 * bound and zero after the logout, so the same send both delivers a push and checks the binding.
 * awaitNotification polls the shadow notification manager for a content title through the phone's
 * runUntil, and titled counts the matches to catch a duplicate. click fires a notification's
 * content intent, idles the main looper, and returns the intent of the screen that was started.
 * The server stubs are started once for the class and stopped after it.
 */
package com.cydetec.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.main.LoginActivity;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.router2.Router;
import com.cydetec.sdk.Phone;
import com.cydetec.sdk.chatui.conv.chat.ChatFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 45: the login opens IM and push, the push server's pushes to the agent show notifications
 * (one a push) whose clicks open their targets, and the logout unbinds the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * The pushInfo field is itself a JSON string, so its quotes are escaped twice. Its actionUrl
     * carries state=3, which the click check later reads back as the address screen's "state"
     * extra.
     */
    private static final String ADDRESS_PUSH = "{\"title\":\"地址审核\",\"content\":\"您的地址申请已驳回\",\"rpcid\":\"r1\","
            + "\"pushInfo\":\"{\\\"title\\\":\\\"地址审核\\\",\\\"content\\\":\\\"您的地址申请已驳回\\\","
            + "\\\"actionUrl\\\":\\\"lianjiahome://house/mycreate/addresslist?state=3\\\",\\\"openType\\\":\\\"click\\\"}\"}";
    /**
     * Chat push in the same nested form. The conv_id of 7001 in its actionUrl is the conversation
     * id that the click assertion expects.
     */
    private static final String IM_PUSH = "{\"title\":\"李强\",\"content\":\"房子还在吗\",\"rpcid\":\"r2\","
            + "\"pushInfo\":\"{\\\"title\\\":\\\"李强\\\",\\\"content\\\":\\\"房子还在吗\\\","
            + "\\\"actionUrl\\\":\\\"lianjiahome://im/chat?conv_id=7001&from_ucid=10002&conv_type=1\\\"}\"}";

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
    public void pushesShowNotificationsThatOpenTheirTargets() throws Exception {
        final Phone phone = new Phone(BackgroundTests.AGENT);
        BackgroundTests.logIn(phone);
        final NotificationManager notifications =
                (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // sent once the phone's register ids (Getui's and Xiaomi's) are bound to the agent; shown once
        phone.settle();
        // Each check sends the push again and succeeds once a send reaches at least one device. A
        // send made before the binding exists reaches no one, and sending stops after the first
        // send that is delivered.
        phone.runUntil("the address push", new Callable<Boolean>() {
            @Override
            public Boolean call() throws IOException {
                return sServers.push().send(BackgroundTests.AGENT, ADDRESS_PUSH) > 0;
            }
        });
        Notification address = awaitNotification(phone, notifications, "地址审核");
        // Settling again before counting gives a second copy of the notification time to appear;
        // the count must still be one.
        phone.settle();
        assertEquals(1, titled(notifications, "地址审核"));
        // Besides the notification, the rejected-address push must set the stored flag for the
        // REJECT state. The flag is read with false as its default, so a missing key fails.
        assertTrue(SPManager.getInstance().getBoolean(MineAddressActivity.ApplyState.REJECT.tag, false));
        // Clicking must start the address screen with the actionUrl's state parameter as its
        // "state" extra, "3" here.
        assertEquals("3", click(address, MineAddressActivity.class).getStringExtra("state"));

        // The binding already exists at this point, so the chat push is sent once and must reach a
        // device.
        assertTrue(sServers.push().send(BackgroundTests.AGENT, IM_PUSH) > 0);
        Notification chat = awaitNotification(phone, notifications, "李强");
        // The conversation id is read as a long with 0 as its default, so a missing extra fails
        // against 7001.
        assertEquals(7001L, click(chat, ChatDetailActivity.class).getLongExtra(ChatFragment.EXTRA_CONV_ID, 0));

        // Mine's logout opens the login screen, which logs out
        Router.create("lianjiahome://baichuan/logout").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(RuntimeEnvironment.getApplication());
        // The login screen is built from the intent that the logout route started; unless it is
        // built and set up, no logout happens in this test.
        Robolectric.buildActivity(LoginActivity.class, BackgroundTests.started(LoginActivity.class)).setup();
        phone.settle();
        // After the logout the same push reaches no device, which shows that the phone was
        // unbound.
        assertEquals(0, sServers.push().send(BackgroundTests.AGENT, ADDRESS_PUSH));
        phone.shutdown();
    }

    /**
     * Polls until some notification's content title equals the title exactly; if several match,
     * the last one in the manager's list is kept. The one-element array lets the anonymous
     * Callable hand the match back to the caller.
     */
    private static Notification awaitNotification(Phone phone, final NotificationManager notifications, final String title) {
        final Notification[] found = new Notification[1];
        phone.runUntil("the notification " + title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Notification> all = shadowOf(notifications).getAllNotifications();
                for (Notification notification : all) {
                    if (title.equals(shadowOf(notification).getContentTitle().toString())) {
                        found[0] = notification;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * Counts the notifications whose content title equals the title exactly, so a push shown twice
     * gives 2.
     */
    private static int titled(NotificationManager notifications, String title) {
        int count = 0;
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            count += title.equals(shadowOf(notification).getContentTitle().toString()) ? 1 : 0;
        }
        return count;
    }

    /** Clicks the notification; the screen it opened. */
    private static Intent click(Notification notification, Class<? extends android.app.Activity> screen)
            throws PendingIntent.CanceledException {
        // Sends the pending intent as a tap would, then idles the main looper so the work that
        // intent posted has run before the started screen is looked up.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = BackgroundTests.started(screen);
        // A null intent means the expected screen was never started.
        assertNotNull(started);
        return started;
    }
}
