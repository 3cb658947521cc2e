/*
 * Tests push initialization through PushManager against the local Servers, with the ServerSetting
 * property pointed at them and a fresh Phone for each test. initPush sends the parameters the host
 * uses, then steps the phone (looper, services and Rx work) until the init callback answers. One
 * test checks that a sent payload reaches the registered listener as a NewPushBean carrying its
 * title and actionUrl. The other checks that after a second user inits on the same phone, a send
 * to the first user gives 0 and a send to the second gives 1.
 */
package com.cydetec.sdk;

import static org.junit.Assert.assertEquals;

import com.cydetec.env.ServerSetting;
import com.cydetec.sdk.push.PushManager;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.itf.PushListener;
import com.cydetec.sdk.push.param.PushParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Push init as the host's IMProxy.initPush does it (Getui only), against the replacement push
 * server, which pushes through the Getui stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The outer JSON carries pushInfo as a string that holds JSON itself, which is why its quotes
     * are escaped twice; the first test reads title and actionUrl back from the bean the listener
     * gets.
     */
    private static final String PAYLOAD = "{\"title\":\"新客源\",\"content\":\"张先生想看朝阳的两居\",\"rpcid\":\"r1\","
            + "\"pushInfo\":\"{\\\"title\\\":\\\"新客源\\\",\\\"content\\\":\\\"张先生想看朝阳的两居\\\","
            + "\\\"actionUrl\\\":\\\"lianjiahome://tab/customer\\\",\\\"openType\\\":\\\"click\\\"}\"}";

    private Servers mServers;
    private Phone mPhone;
    private final List<NewPushBean> mPushes = new ArrayList<>();
    /**
     * Only the NewPushBean overload records what arrives; PushBean arrivals are dropped, so
     * mPushes holds only beans of the newer kind.
     */
    private final PushListener mListener = new PushListener() {
        @Override
        public void onPushArrived(PushBean pushBean) {
        }

        @Override
        public void onPushArrived(NewPushBean pushBean) {
            mPushes.add(pushBean);
        }
    };

    @Before
    public void setUp() throws IOException {
        mServers = Servers.start(0);
        // System properties are process-wide, so the value is set before any init in the test and
        // cleared in tearDown to keep it from reaching the next test.
        System.setProperty(ServerSetting.PROPERTY, mServers.baseUrl());
        mPhone = new Phone();
    }

    @After
    public void tearDown() {
        // Unsubscribing comes first, then mPhone.shutdown settles the phone, closes IM and
        // destroys the services still running; only after that are the property and the servers
        // removed.
        PushManager.getInstance().unSubscribePush();
        mPhone.shutdown();
        System.clearProperty(ServerSetting.PROPERTY);
        mServers.stop();
    }

    @Test
    public void initBindsTheClientIdAndAPushReachesTheListener() throws IOException {
        assertEquals(0, initPush("10001", Phone.login(mServers, "13800000001", "agent001")).errno);
        // The listener is registered only after init has answered errno 0, and before anything is
        // sent.
        PushManager.getInstance().registerPushListener(mListener);

        assertEquals(1, mServers.push().send("10001", PAYLOAD));
        // Delivery is asynchronous: runUntil steps the phone until the listener has recorded a
        // push, and fails the test after 10 s.
        mPhone.runUntil("the push", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !mPushes.isEmpty();
            }
        });
        assertEquals("新客源", mPushes.get(0).title);
        assertEquals("lianjiahome://tab/customer", mPushes.get(0).actionUrl);
    }

    /** The phone's client id goes with the user who logs in on it last. */
    @Test
    public void theNextUserOnThePhoneTakesItsPushes() throws IOException {
        initPush("10001", Phone.login(mServers, "13800000001", "agent001"));
        initPush("10002", Phone.login(mServers, "13800000002", "manager002"));

        // Both users init on the same phone, so the second init has taken over its client id and a
        // send to the first user gives 0.
        assertEquals(0, mServers.push().send("10001", PAYLOAD));
        assertEquals(1, mServers.push().send("10002", PAYLOAD));
    }

    private BaseResponseInfo initPush(String ucid, String token) {
        // A one-element array lets the anonymous callback hand its answer back to this method.
        final BaseResponseInfo[] result = new BaseResponseInfo[1];
        PushManager.getInstance().initPush(mPhone.app, new PushParam(ucid, 3, token, "home-app",
                "link-key", "HOME/1.0", "phone-1", null), new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo response) {
                result[0] = response;
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        });
        // The callback runs only while the phone is stepped, so this loops until onResponse has
        // stored the answer, for 10 s at most.
        mPhone.runUntil("push init", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result[0];
    }
}
