package com.cydetec.home.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydetec.env.ServerSetting;
import com.cydetec.home.R;
import com.cydetec.home.main.LoginActivity;
import com.cydetec.sdk.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * What the tests of the background jobs share: the replacement servers, started and set as the
 * app's setting before the app starts (each test class runs in a JVM of its own, one app start),
 * the agent's login on the login screen, and the screens the app asks for.
 */
final class BackgroundTests {

    static final String AGENT = "10001";

    private BackgroundTests() {
    }

    /** For @BeforeClass: the servers the app of this JVM talks to. */
    static Servers startServers() throws IOException {
        Servers servers = Servers.start(0);
        System.setProperty(ServerSetting.PROPERTY, servers.baseUrl());
        return servers;
    }

    /** The agent logs in on the login screen; returns once the screen has handed over to home. */
    static void logIn(Phone phone) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("agent001");
        login.findViewById(R.id.btn_login).performClick();
        phone.runUntil("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** The latest start of an activity of that class that the app asked for, or null; drains the starts. */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (found == null && intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }
}
