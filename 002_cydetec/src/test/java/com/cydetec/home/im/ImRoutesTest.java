/*
 * Checks the im/open and im/close routes through a ChatSession: opening IM puts the logged-in
 * user's id into the IM parameters and leaves IMService running, closing destroys the service, and
 * a token the IM server refuses ends on the login screen.
 */
package com.cydetec.home.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cydetec.home.main.LoginActivity;

import com.cydetec.router2.Router;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.service.IMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Job 41: route im/open opens the user's IM (chat UI and IM SDK), im/close closes it; a token the IM
 * server refuses leads to the app's logout.
 */
@RunWith(RobolectricTestRunner.class)
public class ImRoutesTest {
    private ChatSession mSession;

    @Before
    public void setUp() throws IOException {
        mSession = new ChatSession();
    }

    @After
    public void tearDown() {
        mSession.close();
    }

    @Test
    public void openRouteStartsTheUsersImAndCloseRouteStopsIt() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        // loginAndOpenIM went through im/open, so the IM parameters carry user A's id.
        assertEquals(ChatSession.A, IMManager.getInstance().getIMParam().ucid);
        assertFalse(mSession.phone.destroyed(IMService.class));

        Router.create("lianjiahome://im/close").call();
        mSession.phone.settle();
        assertTrue(mSession.phone.destroyed(IMService.class));
    }

    @Test
    public void aRefusedTokenRunsTheAppsLogout() {
        // No login comes before this call, so the token passed here is not one the server issued.
        Router.create("lianjiahome://im/open")
                .with("userId", ChatSession.A)
                .with("token", "0123456789abcdef0123456789abcdef")
                .with("isDebug", true)
                .call();
        // Waits until the app has started any activity, then checks that the activity is
        // LoginActivity.
        mSession.phone.runUntil("the login screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(mSession.app).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mSession.app).getNextStartedActivity().getComponent().getClassName());
    }
}
