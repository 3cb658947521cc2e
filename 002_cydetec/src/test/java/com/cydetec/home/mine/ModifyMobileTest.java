/*
 * Drives the change of mobile from the user info screen under Robolectric. openModifyMobile stores
 * a login, routes to user info, opens the change screen, submits the new mobile and waits for the
 * resend countdown to appear, which marks the code step. The first test checks the countdown
 * against the main looper's virtual clock, then reads the sent code from the stub server's
 * MineArea and submits it. It follows the login screen until the new mobile logs in. The second
 * test submits a code that differs from the sent one and expects a refusal while the screen stays
 * open.
 */
package com.cydetec.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.main.LoginActivity;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.ModifyMobileActivity;
import com.cydetec.router2.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.MineArea;

/**
 * Job 6: user info leads to the change of mobile, which takes the code the server sent to the new
 * mobile; then login again, with the new mobile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ModifyMobileTest {

    /**
     * The other test sends its code to 13900000008, so each test reads the code of its own number
     * from the stub server.
     */
    private static final String NEW_MOBILE = "13900000009";
    /** the manager, whose mobile the other test leaves as it is */
    private static final String MANAGER = "13800000002";

    @Test
    public void theSentCodeMovesTheUserToTheNewMobile() throws Exception {
        final Activity modify = openModifyMobile(StartTests.AGENT, StartTests.AGENT_PASSWORD, NEW_MOBILE);
        // a tap on the running countdown sends nothing; once it has run out, a tap sends another
        // code, and one countdown runs again from 59
        final TextView countdown = modify.findViewById(R.id.tv_resend_code);
        // 10.5 seconds of looper time takes the countdown ten ticks down from 59, so the tap below
        // falls on a running countdown.
        shadowOf(Looper.getMainLooper()).idleFor(10500, TimeUnit.MILLISECONDS);
        countdown.performClick();
        // The second of real time gives work off the main thread room to finish before idle() runs
        // what it posted to the main looper.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Reading 49 shows that the tap did not restart the countdown, because a restart would
        // have put it back near 59.
        assertEquals(modify.getString(R.string.resend_countdown, "49"), countdown.getText().toString());
        // Another 50 seconds brings the total past 60, so the countdown has run out and the next
        // tap must send a second code.
        shadowOf(Looper.getMainLooper()).idleFor(50000, TimeUnit.MILLISECONDS);
        countdown.performClick();
        // Polls until the countdown shows 59 again, which is the sign that the second code went
        // out.
        StartTests.await("the second code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return countdown.getText().toString().equals(modify.getString(R.string.resend_countdown, "59"));
            }
        });
        // 900 ms is less than one tick, so a single countdown still reads 59 here.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
        assertEquals(modify.getString(R.string.resend_countdown, "59"), countdown.getText().toString());
        // The code is the one the stub server records as sent to the new mobile; it must have six
        // characters.
        String code = StartTests.servers().area(MineArea.class).sentCode(NEW_MOBILE);
        assertEquals(6, code.length());
        ((TextView) modify.findViewById(R.id.et_mobile)).setText(code);
        modify.findViewById(R.id.btn_submit).performClick();

        // A correct code ends in a login intent, the change screen finishing and the stored user
        // mobile already being the new one.
        Intent login = StartTests.nextIntent("login after the change");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(modify.isFinishing());
        assertEquals(NEW_MOBILE, SpInfoUtils.getUserMobile());
        Activity again = StartTests.start(login);
        // Waits until the stored token is cleared, so the old session is gone before the new login
        // is typed.
        StartTests.await("the logout's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpInfoUtils.getToken() == null;
            }
        });
        // The login screen comes up with the new mobile already filled in as the user name.
        assertEquals(NEW_MOBILE, ((TextView) again.findViewById(R.id.et_username)).getText().toString());
        StartTests.typeLogin(again, NEW_MOBILE, StartTests.AGENT_PASSWORD);
        // Logging in with the new mobile and the unchanged password reaches MainActivity, and the
        // fetched user info carries the new mobile.
        assertTrue(StartTests.next("home") instanceof MainActivity);
        assertEquals(NEW_MOBILE, SpInfoUtils.getUserInfo().mobile);
    }

    @Test
    public void anotherCodeIsRefused() throws Exception {
        Activity modify = openModifyMobile(MANAGER, "manager002", "13900000008");
        String code = StartTests.servers().area(MineArea.class).sentCode("13900000008");
        ((TextView) modify.findViewById(R.id.et_mobile)).setText(code.equals("000000") ? "111111" : "000000");
        modify.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码错误", StartTests.toast("the refusal"));
        // After the refusal the change screen is not finishing, so the user can type the code
        // again.
        assertFalse(modify.isFinishing());
    }

    /** From the stored login's user info to the code step of the change of mobile (code sent). */
    private static Activity openModifyMobile(String mobile, String password, String newMobile) throws Exception {
        // The login is stored before routing, so the user info screen opens as this user.
        StartTests.storeLogin(mobile, password);
        Router.create("lianjiahome://mine/information").navigate(RuntimeEnvironment.getApplication());
        Activity info = StartTests.next("user info");
        // The user info screen must show the logged-in mobile before the change starts.
        assertTrue(StartTests.texts(info.getWindow().getDecorView()).contains(mobile));
        info.findViewById(R.id.fl_modify_mobile).performClick();
        final Activity modify = StartTests.next("the change of mobile");
        assertTrue(modify instanceof ModifyMobileActivity);
        ((TextView) modify.findViewById(R.id.et_mobile)).setText(newMobile);
        // At this point the submit button sends the new mobile so that a code goes out; later the
        // same button submits the code.
        modify.findViewById(R.id.btn_submit).performClick();
        // The resend countdown becomes visible only at the code step, so its visibility is the
        // signal to wait on.
        StartTests.await("the code step", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modify.findViewById(R.id.tv_resend_code).getVisibility() == View.VISIBLE;
            }
        });
        return modify;
    }
}
