/*
 * Starts the launcher activity through StartTests.launch and follows the first screen it opens.
 * One test runs with no stored login, the other with a login stored beforehand through the real
 * login calls.
 */
package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 1: the launcher's splash opens login, or home with a stored login, whose user info it
 * refreshes from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class StartTest {

    @Test
    public void withoutAStoredLoginTheLauncherEndsOnLogin() throws Exception {
        StartTests.launch();
        // next waits for the splash's start intent and then creates that activity, so the type
        // check is on the real screen.
        assertTrue(StartTests.next("the screen after the splash") instanceof LoginActivity);
    }

    @Test
    public void withAStoredLoginTheSplashRefreshesTheUserAndOpensHome() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        UserInfo stale = SpInfoUtils.getUserInfo();
        // The name is changed only in local storage, so after launch it can equal the server's
        // value only if the splash refreshed the user info.
        stale.name = "旧名字";
        SpInfoUtils.setUserInfo(stale);

        StartTests.launch();
        assertTrue(StartTests.next("the screen after the splash") instanceof MainActivity);
        assertEquals("王芳", SpInfoUtils.getUserInfo().name);
    }
}
