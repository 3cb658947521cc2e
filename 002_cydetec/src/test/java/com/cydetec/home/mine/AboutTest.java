/*
 * Opens About with a stored login and checks three things: its version text, the introduction
 * intent's url built on the stub servers' base url, and the toast from the update check when no
 * newer build is published.
 */
package com.cydetec.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydetec.home.R;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 9: About shows the version, opens the introduction page of it and checks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    @Test
    public void aboutOpensTheIntroductionAndFindsNoNewerBuild() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        Activity about = StartTests.start(new Intent(StartTests.app(), AboutActivity.class));
        // texts gathers every shown text view under the window, so contains matches the single
        // label that joins the name and the version.
        assertTrue(StartTests.texts(about.getWindow().getDecorView()).contains("天天橙蕉1.1.0"));

        about.findViewById(R.id.mine_about_layout_introduction_group).performClick();
        // Only the intent is inspected; the web page itself is never started.
        Intent page = StartTests.nextIntent("the introduction page");
        assertEquals(StartTests.servers().baseUrl() + "/static.mobile.example/page/home/introduce/1.1.0", page.getStringExtra("url"));

        about.findViewById(R.id.mine_about_layout_upgrade_group).performClick();
        // This test publishes no release, so the check answers with the up-to-date toast.
        assertEquals("已经是最新版本", StartTests.toast("the update check"));
    }
}
