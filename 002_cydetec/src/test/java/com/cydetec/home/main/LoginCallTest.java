/*
 * Runs the login request through ServiceGenerator's Retrofit service against a locally started
 * server whose base URL is put in the ServerSetting system property before the service is created.
 * deliver enqueues a call, pumps the main looper until RecordingCallback reports, and returns the
 * entity; any failure callback fails the test with its label. A wrong password still arrives
 * through success, as a result with a nonzero errno and null data.
 */
package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydetec.env.ServerSetting;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import retrofit2.Response;
import stubs.server.Servers;

/**
 * Login through the HTTP layer (ServiceGenerator's Retrofit) against the replacement server, with
 * the setting pointing there.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCallTest {

    private Servers mServers;
    private UserApi mUserApi;

    @Before
    public void startServer() throws IOException {
        mServers = Servers.start(0);
        // Set before createService so the service is built with this base URL in place; stopServer
        // clears the property so later tests do not inherit it.
        System.setProperty(ServerSetting.PROPERTY, mServers.baseUrl());
        mUserApi = ServiceGenerator.createService(UserApi.class);
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        mServers.stop();
    }

    @Test
    public void loginDeliversTokenAndWrongPasswordGetsServerError() throws InterruptedException {
        Result<LoginInfo> login = deliver(mUserApi.login("13800000001", "agent001", "device-1"));
        assertEquals(0, login.errno);
        assertEquals("10001", login.data.userId);
        // The token is checked for its length only, 32 characters.
        assertEquals(32, login.data.token.length());

        Result<LoginInfo> wrong = deliver(mUserApi.login("13800000001", "agent002", "device-1"));
        // The server's error number and message arrive as a normal result, so deliver returns them
        // instead of failing.
        assertEquals(20001, wrong.errno);
        assertEquals("手机号或密码错误", wrong.error);
        assertNull(wrong.data);
    }

    /**
     * Enqueues the call and runs the main looper until its HttpCallback has been called.
     */
    private static <T> T deliver(HttpCall<T> call) throws InterruptedException {
        RecordingCallback<T> callback = new RecordingCallback<>();
        call.enqueue(callback);
        // A 10 second deadline bounds the loop; the main looper is idled each round because the
        // callback is delivered there, and the short sleep gives the request time between rounds.
        long end = System.currentTimeMillis() + 10000;
        while (!callback.mCalled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // mCalled still false after the deadline means a timeout; a recorded failure text becomes
        // the assertion message.
        assertTrue("no callback", callback.mCalled);
        assertNull(callback.mFailure, callback.mFailure);
        return callback.mEntity;
    }

    /**
     * Records the outcome of one call: success stores the entity, and each other callback goes
     * through failed with a label and the error or response.
     */
    private static class RecordingCallback<T> implements HttpCallback<T> {
        boolean mCalled;
        T mEntity;
        String mFailure;

        private void failed(String failure) {
            mFailure = failure;
            mCalled = true;
        }

        @Override
        public void success(T response, HttpCall<T> call) {
            mEntity = response;
            mCalled = true;
        }

        @Override
        public void unexpectedError(Throwable error, HttpCall<T> call) {
            failed("unexpected error " + error);
        }

        @Override
        public void networkError(IOException error, HttpCall<T> call) {
            failed("network error " + error);
        }

        @Override
        public void clientError(Response<T> response, HttpCall<T> call) {
            failed("client error " + response);
        }

        @Override
        public void serverError(Response<T> response, HttpCall<T> call) {
            failed("server error " + response);
        }

        @Override
        public void unauthenticated(Response<T> response, HttpCall<T> call) {
            failed("unauthenticated " + response);
        }

        @Override
        public void noContent(Response<T> response, HttpCall<T> call) {
            failed("no content " + response);
        }
    }
}
