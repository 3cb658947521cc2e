/*
 * Runs IM chats between two app-server users on one simulated Phone against stub servers started
 * fresh for each test. setUp logs both users in for tokens, and each test switches users by
 * calling openIM with the other user's id and token. Each action goes through an IM callback whose
 * answer is held in a Phone.Result and waited on with await. Later state is polled from the SDK's
 * local database with runUntil until a condition holds. The tests cover unread counts, read
 * receipts, recall before and after the other side's sync, sync order and a rejected token.
 */
package com.cydetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydetec.env.ServerSetting;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.function.MsgSendWrapper;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.service.IMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Two users of the app server chat through the IM SDK and the replacement IM server, one after the
 * other on one phone (the SDK holds one user's IM per process): user A (agent 10001) writes to
 * user B (manager 10002).
 */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    private static final String A = "10001";
    private static final String B = "10002";

    private Servers mServers;
    private Phone mPhone;
    private String mTokenA;
    private String mTokenB;

    @Before
    public void setUp() throws IOException {
        mServers = Servers.start(0);
        // The SDK reads the server address from this system property; tearDown clears it so it
        // does not carry over to other tests.
        System.setProperty(ServerSetting.PROPERTY, mServers.baseUrl());
        mPhone = new Phone(A, B);
        // Logging in on the app server gives each user the token that openIM needs.
        mTokenA = Phone.login(mServers, "13800000001", "agent001");
        mTokenB = Phone.login(mServers, "13800000002", "manager002");
    }

    @After
    public void tearDown() {
        // The phone is shut down before the servers stop, so the SDK is not left talking to
        // servers that are gone.
        mPhone.shutdown();
        System.clearProperty(ServerSetting.PROPERTY);
        mServers.stop();
    }

    @Test
    public void textFromAIsListedByBWithUnreadCount() {
        mPhone.openIM(A, mTokenA);
        long convId = singleChatWithB();
        send(convId, "明天十点看房");

        mPhone.openIM(B, mTokenB);
        // B sees A's message only through the sync that follows openIM, so the test polls B's
        // local database until the count is 1.
        awaitUnread(convId, 1);
        Phone.Result<List<ConvBean>> convs = new Phone.Result<>();
        IM.getInstance().fetchConvList(convs);
        ConvBean conv = mPhone.await(convs).get(0);
        assertEquals(convId, conv.convId);
        assertEquals("王芳", conv.name);
        assertEquals(1, conv.unReadCount);
        assertEquals("明天十点看房", conv.latestMsg.getMsgContent());
    }

    @Test
    public void markReadClearsUnreadAndTellsTheSender() {
        mPhone.openIM(A, mTokenA);
        long convId = singleChatWithB();
        final Msg sent = send(convId, "明天十点看房");
        mPhone.openIM(B, mTokenB);
        awaitUnread(convId, 1);

        Phone.Result<BaseResponseInfo> read = new Phone.Result<>();
        IM.getInstance().markRead(convId, read);
        assertEquals(0, mPhone.await(read).errno);
        // After markRead both the server's answer and the local unread count show the chat as
        // read.
        assertEquals(0, conv(convId).getUnreadMsgCount());

        mPhone.openIM(A, mTokenA);
        // A reopens and polls its stored copy of the sent message until its status is 5, which
        // this test waits on as the read receipt; just after sending it was 2.
        mPhone.runUntil("the read receipt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Msg msg = DBManager.getInstance().getMsgDaoHelper().getMsgById(sent.getConvId(), sent.getMsgId());
                return msg != null && msg.getStatus() == 5;
            }
        });
    }

    @Test
    public void recallReplacesTheMessageByANotice() {
        mPhone.openIM(A, mTokenA);
        final long convId = singleChatWithB();
        final Msg sent = send(convId, "发错了");
        mPhone.openIM(B, mTokenB);
        awaitUnread(convId, 1);

        mPhone.openIM(A, mTokenA);
        Phone.Result<BaseResponseInfo> recall = new Phone.Result<>();
        IM.getInstance().withdrawMsg(convId, sent.getMsgId(), recall);
        assertEquals(0, mPhone.await(recall).errno);

        mPhone.openIM(B, mTokenB);
        mPhone.runUntil("the recall", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The recalled message's id disappears from B's database.
                return DBManager.getInstance().getMsgDaoHelper().getMsgById(convId, sent.getMsgId()) == null;
            }
        });
        // settle lets remaining work finish, so the history and unread count checked below are
        // final.
        mPhone.settle();
        List<Msg> msgs = history(convId);
        assertEquals(1, msgs.size());
        // Exactly one message of type 802 is left in place of the recalled one, and it adds no
        // unread count.
        assertEquals(802, msgs.get(0).getMsgType());
        assertEquals(0, conv(convId).getUnreadMsgCount());
    }

    @Test
    public void badTokenStopsTheImService() {
        // A one-element array lets the anonymous listener hand its value back to the test.
        final LoginInvalidInfo[] invalid = new LoginInvalidInfo[1];
        IM.getInstance().registerLoginSignatureListener(new LoginSignatureListener() {
            @Override
            public void loginInvalid(LoginInvalidInfo info) {
                invalid[0] = info;
            }
        });
        // The token is one no login returned, and the SDK is expected to stop IMService and report
        // 41201 to the listener.
        mPhone.openIM(A, "0123456789abcdef0123456789abcdef");
        mPhone.runUntil("the IM service to stop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mPhone.destroyed(IMService.class);
            }
        });
        // Unregistering keeps this listener from outliving the test.
        IM.getInstance().unregisterLoginSignatureListener();
        assertEquals(41201, invalid[0].code);
    }

    /** B syncs twice: each sync goes on after the seq B stored, so nothing is lost or counted twice. */
    @Test
    public void syncsDeliverInSeqOrderAndResumeAfterTheStoredSeq() {
        mPhone.openIM(A, mTokenA);
        long convId = singleChatWithB();
        send(convId, "一");
        send(convId, "二");
        send(convId, "三");
        mPhone.openIM(B, mTokenB);
        awaitUnread(convId, 3);

        mPhone.openIM(A, mTokenA);
        send(convId, "四");
        send(convId, "五");
        mPhone.openIM(B, mTokenB);
        // The second sync brings the count to 5, not 8, so messages from the first sync are not
        // counted again.
        awaitUnread(convId, 5);
        mPhone.settle();
        assertEquals(5, conv(convId).getUnreadMsgCount());
        StringBuilder texts = new StringBuilder();
        for (Msg msg : history(convId)) {
            texts.append(msg.getMsgContent());
        }
        // The contents joined in history order must read "一二三四五", that is, in the order they were
        // sent.
        assertEquals("一二三四五", texts.toString());
    }

    /** A message recalled before B synced never reaches B, while the chat does. */
    @Test
    public void messageRecalledBeforeTheSyncNeverReachesB() {
        mPhone.openIM(A, mTokenA);
        final long convId = singleChatWithB();
        Msg sent = send(convId, "密码是1234");
        Phone.Result<BaseResponseInfo> recall = new Phone.Result<>();
        IM.getInstance().withdrawMsg(convId, sent.getMsgId(), recall);
        assertEquals(0, mPhone.await(recall).errno);

        mPhone.openIM(B, mTokenB);
        mPhone.runUntil("the chat", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With no unread count to wait on, the test waits until the chat itself exists on
                // B's side.
                return conv(convId) != null;
            }
        });
        mPhone.settle();
        assertNull(DBManager.getInstance().getMsgDaoHelper().getMsgById(convId, sent.getMsgId()));
        assertEquals(0, conv(convId).getUnreadMsgCount());
        List<Msg> msgs = history(convId);
        // The history may come back null or empty; either means nothing of the recalled message
        // reached B.
        assertTrue(msgs == null || msgs.isEmpty());
    }

    private long singleChatWithB() {
        Phone.Result<ConvCreateBean> created = new Phone.Result<>();
        // The chat's member list holds only B.
        IM.getInstance().createConv(Collections.singletonList(B), 1, created);
        return mPhone.await(created).data.convId;
    }

    private Msg send(long convId, String text) {
        Phone.Result<Msg> sent = new Phone.Result<>();
        IM.getInstance().sendMsg(convId, new MsgSendWrapper(A).buildMsg(convId, -1, text), sent);
        Msg msg = mPhone.await(sent);
        // Each message sent here must reach status 2, the status send() checks, before the test
        // goes on.
        assertEquals(2, msg.getStatus());
        return msg;
    }

    /** The chat's messages as the chat screen gets them, oldest first. */
    private List<Msg> history(long convId) {
        Phone.Result<List<Msg>> msgs = new Phone.Result<>();
        IM.getInstance().fetchConvMsgList(convId, msgs);
        return mPhone.await(msgs);
    }

    private static Conv conv(long convId) {
        return DBManager.getInstance().getConvDaoHelper().getConvById(convId);
    }

    private void awaitUnread(final long convId, final int unread) {
        mPhone.runUntil(unread + " unread", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Conv conv = conv(convId);
                // The chat is null until a sync creates it on this side, so null means not yet
                // rather than a failure.
                return conv != null && conv.getUnreadMsgCount() == unread;
            }
        });
    }
}
