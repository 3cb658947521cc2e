/*
 * Logs in through the login screen, waits for the SDK Phone to see the IM sync, then switches
 * home's TabHost to tab 5 to read Mine. The RealTabHost and RealTabSpec shadows make setCurrentTab
 * really swap the tab content, and the text checks depend on that. One test logs out and follows
 * the app back to login, waiting for the IM service to be destroyed and the token to be cleared.
 * The other test follows the menu to help and its introduction intent.
 */
package com.cydetec.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.main.LoginActivity;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.HelpActivity;
import com.cydetec.sdk.Phone;
import com.cydetec.sdk.im.service.IMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 5: Mine shows the stored user, its menu leads to help, and logout returns to login, closing
 * the IM (job 2).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class MineTest {

    @Test
    public void mineShowsTheUserAndLogoutClosesImOnTheWayToLogin() throws Exception {
        final Servers servers = StartTests.servers();
        // The Phone is created before the login, as in LoginTest, for the user id the seed agent
        // receives.
        final Phone phone = new Phone("10001");
        MainActivity home = StartTests.login(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        phone.runUntil("the IM of the user to sync", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return servers.im().syncs("10001") > 0;
            }
        });
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        // Tab index 5 holds Mine's views; idle runs the queued work so the tab's content is laid
        // out before its texts are read.
        tabs.setCurrentTab(5);
        StartTests.idle();
        assertTrue(StartTests.texts(tabs.getTabContentView()).containsAll(java.util.Arrays.asList("王芳", "置业顾问/朝阳一店")));

        home.findViewById(R.id.btn_logout).performClick();
        // Logout finishes home immediately, before the login screen is started.
        assertTrue(home.isFinishing());
        Activity login = StartTests.next("login after logout");
        assertTrue(login instanceof LoginActivity);
        // The IM closes after the login screen starts, so runUntil polls until the Phone reports
        // IMService destroyed.
        phone.runUntil("the IM to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return phone.destroyed(IMService.class);
            }
        });
        // The logout's answer clears the token asynchronously, so the test waits for it after the
        // screen change.
        StartTests.await("the logout's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpInfoUtils.getToken() == null;
            }
        });
        // As in LoginTest, the logout keeps the stored mobile as the agent's.
        assertEquals(StartTests.AGENT, SpInfoUtils.getUserMobile());
    }

    @Test
    public void theMenuLeadsToHelpAndItsIntroduction() throws Exception {
        MainActivity home = StartTests.login(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(5);
        StartTests.idle();
        ListView menu = (ListView) home.findViewById(R.id.list_menu);
        // Position and id 4 tap the fifth row, which must start HelpActivity; getChildAt(4) works
        // only because idle has already laid the list out.
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        Activity help = StartTests.next("help");
        assertTrue(help instanceof HelpActivity);

        help.findViewById(R.id.mine_help_layout_introduction_group).performClick();
        Intent page = StartTests.nextIntent("the introduction page");
        // Only the intent is checked: its target must be the common web view, and its url must be
        // on the app static path of the stub servers.
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StartTests.servers().baseUrl() + "/static.app.example/page/home/introduce/1.1.0", page.getStringExtra("url"));
    }
}
