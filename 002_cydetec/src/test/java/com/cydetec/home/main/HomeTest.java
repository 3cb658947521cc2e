/*
 * Tests MainActivity under Robolectric with the StartTests helpers and the TabHost shadows they
 * supply. After login the tab labels must follow the stored tab config, each tab must show text
 * from its screen's data, two back presses finish the activity, and a config entry built with 0 is
 * left out. StartTests.await polls until a tab's content contains the expected text, since the
 * screens fill in only after their requests complete.
 */
package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabHost;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewFragment;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.ConfigItemInfoVo;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 3: home's tabs are the server's tab config, each showing its area's first screen with the
 * server's data; back twice within 2 s exits.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class HomeTest {

    @Test
    public void theServersTabsEachShowTheirAreasData() throws Exception {
        // login returns the home activity once the agent has logged in.
        final MainActivity home = StartTests.login(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        final TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        List<String> labels = new ArrayList<>();
        // Collects each tab's texts; the expected string is therefore a list of lists, one per
        // tab.
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            labels.add(StartTests.texts(tabs.getTabWidget().getChildTabViewAt(i)).toString());
        }
        assertEquals("[[商机], [客源], [房源], [端口], [数据], [我的]]", labels.toString());

        // One expected text per tab in order; null marks the tab at index 4, a web page checked by
        // its URL instead.
        String[] shown = {"望京西园三区 南北通透两居 业主自售", "陈静", "望京花园", "双榆树东里", null, "王芳"};
        for (int i = 0; i < shown.length; i++) {
            tabs.setCurrentTab(i);
            if (shown[i] == null) {
                // Idling lets the fragment transaction commit before the fragment is looked up by
                // tag.
                StartTests.idle();
                CommonWebViewFragment page = (CommonWebViewFragment) home.getSupportFragmentManager()
                        .findFragmentByTag(CommonWebViewFragment.class.getName());
                assertTrue(page.isVisible());
                // The page must load the URL configured for the tab at index 4.
                assertEquals(SpInfoUtils.getConfigInfo().tab.get(4).webUrl, page.getCurrentUrl());
                continue;
            }
            final String text = shown[i];
            StartTests.await("tab " + i + " showing " + text, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return StartTests.texts(tabs.getTabContentView()).contains(text);
                }
            });
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        MainActivity home = (MainActivity) StartTests.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The first back press only shows the exit prompt toast and leaves the activity running;
        // the second one right after finishes it.
        home.onBackPressed();
        StartTests.idle();
        assertEquals(home.getString(R.string.exit_app_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTabWithoutActionIsLeftOut() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        ConfigInfoVo config = SpInfoUtils.getConfigInfo();
        ConfigItemInfoVo mine = config.tab.get(5);
        // Rebuilds the tab config as one new entry built with 0 followed by the original sixth
        // tab, so only the sixth tab should remain.
        config.tab.clear();
        config.tab.add(new ConfigItemInfoVo("无", 0));
        config.tab.add(mine);
        SpInfoUtils.setConfigInfo(config);

        MainActivity home = (MainActivity) StartTests.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        // The entry built with 0 produced no tab, leaving one.
        assertEquals(1, tabs.getTabWidget().getTabCount());
        assertEquals("[我的]", StartTests.texts(tabs.getTabWidget().getChildTabViewAt(0)).toString());
    }
}
