/*
 * Drives LoginActivity and the app's HTTP layer against the replacement servers shared through
 * StartTests, then checks what the app stores in SpInfoUtils and which screens it opens. The
 * application is created lazily, so each test first calls StartTests to start the servers before
 * the app makes its first request. Waits go through StartTests.await or the SDK Phone's runUntil.
 * Both poll a condition while HTTP answers arrive on other threads.
 */
package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.sdk.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 2: login through the login screen; a wrong password is refused with the server's message,
 * a seed user reaches home with IM open, even when the H5 addresses answer last; a stale token in
 * any answer (errno 91001) leads back to the login screen, which logs out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class LoginTest {

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // app() starts the servers before it creates the application, so the app's server setting
        // already points at them when login makes its first request.
        StartTests.app();
        Activity login = StartTests.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // This is the seed agent's mobile with a password other than AGENT_PASSWORD, so the server
        // refuses the login.
        StartTests.typeLogin(login, StartTests.AGENT, "agent002");
        assertEquals("手机号或密码错误", StartTests.toast("the login's answer"));
        // A refused login leaves the login screen open and stores no token.
        assertFalse(login.isFinishing());
        assertEquals(null, SpInfoUtils.getToken());
    }

    @Test
    public void aSeedUserReachesHomeWithImOpenWhenTheH5AddressesAnswerLast() throws Exception {
        final Servers servers = StartTests.servers();
        // Holding the H5 address answer back by 1000 ms makes it the last of the login's answers,
        // so home and IM must not depend on it arriving first.
        servers.delay("api/house/config/getAppH5Address", 1000);
        Phone phone = new Phone("10001");

        MainActivity home = StartTests.login(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        assertEquals("10001", SpInfoUtils.getUserId());
        assertTrue(SpInfoUtils.hasConfigInfo());
        // The IM syncs after home opens, so runUntil polls until the stub IM server has counted at
        // least one sync for user 10001.
        phone.runUntil("the IM of the user to sync", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return servers.im().syncs("10001") > 0;
            }
        });
        assertFalse(home.isFinishing());
    }

    @Test
    public void aStaleTokenLeadsToTheLoginWhichLogsOut() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        // This overwrites the valid token that storeLogin stored, so the next answer reports a
        // stale login.
        SpInfoUtils.setToken("stale");
        // The request is made with no screen open and uses only the adapter's own handling; the
        // awaited login intent is the result of that handling.
        ServiceGenerator.createService(UserApi.class).getUserInfo()
                .enqueue(new SimpleCallbackAdapter<Result<UserInfo>>(RuntimeEnvironment.getApplication()));
        Intent login = StartTests.nextIntent("the login screen");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // nextIntent only captures the intent; starting it here lets LoginActivity run the logout
        // that clears the token.
        StartTests.start(login);
        StartTests.await("the logout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpInfoUtils.getToken() == null;
            }
        });
        // The logout clears the token, but the stored mobile stays the agent's.
        assertEquals(StartTests.AGENT, SpInfoUtils.getUserMobile());
    }
}
