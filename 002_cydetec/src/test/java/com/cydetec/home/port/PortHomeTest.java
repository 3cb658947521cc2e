/*
 * Logs in as the agent, starts MainActivity and switches its TabHost to tab index 3, then waits
 * until the material RecyclerView has an adapter before reading the port home. It checks the
 * materials, the publication rows and their count, then moves the banner pager to its second page,
 * clicks the page that shown() finds and checks the url of the web page intent. Last it opens the
 * first publication, fetches its url and searches the HTML for its title and price. The class runs
 * with StartTests' RealTabHost and RealTabSpec shadows.
 */
package com.cydetec.home.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Job 32: the port tab's home shows the server's banners (a banner opens its web page), the user's
 * newest materials and latest publications (/api/index/mainInfo; a publication opens its page).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class PortHomeTest {

    @Test
    public void portHomeShowsMaterialsPublicationsAndOpensABanner() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        MainActivity home = (MainActivity) StartTests.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // A final copy, so the anonymous Callable can read it.
        final MainActivity screen = home;
        StartTests.await("the newest materials", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView materials = (RecyclerView) screen.findViewById(R.id.recyclerview_material);
                // The view may not exist until the tab's content is created, so null is checked
                // before the adapter.
                return materials != null && materials.getAdapter() != null;
            }
        });
        // Idles after the adapter is set so the RecyclerView lays out its children before the
        // first child is read.
        StartTests.idle();
        RecyclerView materials = (RecyclerView) home.findViewById(R.id.recyclerview_material);

        // The agent's five newest valid sale houses, newest first.
        assertEquals(5, materials.getAdapter().getItemCount());
        // Child 0 is the newest material.
        assertEquals("双榆树东里", ((TextView) materials.getChildAt(0).findViewById(R.id.house_item_name_tv)).getText().toString());
        // The agent's publications, newest first, titles cut to 7 characters.
        List<String> publications = StartTests.texts(home.findViewById(R.id.ll_publish));
        // The title is cut to its first seven characters, "双榆树东里 南", with ".." appended; a
        // delisted publication also gets "(已下架)".
        assertTrue(publications.toString(), publications.contains("双榆树东里 南.."));
        assertTrue(publications.toString(), publications.contains("回龙观新村 三..(已下架)"));
        assertEquals("当前发布2条", ((TextView) home.findViewById(R.id.tv_publish)).getText().toString());

        // The second banner opens its page.
        ViewPager banners = (ViewPager) home.findViewById(R.id.viewpager);
        // Passing false switches pages without smooth scrolling, and the idle that follows lets
        // the pager lay the page out.
        banners.setCurrentItem(1, false);
        StartTests.idle();
        shown(banners).performClick();
        Intent page = StartTests.nextIntent("the banner's page");
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected url is built on the stub server's base url, so it holds on whatever address
        // the servers run.
        assertEquals(StartTests.servers().baseUrl() + "/static.app.example/page/port/reward", page.getStringExtra("url"));

        // A publication opens its page, which shows its title and price.
        ((ViewGroup) home.findViewById(R.id.ll_publish)).getChildAt(0).performClick();
        String url = StartTests.nextIntent("the publication's page").getStringExtra("url");
        // With the "\A" delimiter the Scanner returns the whole stream as one token, that is, the
        // full HTML of the page.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("双榆树东里 南北通透三居 近地铁") && html.contains("659万"));
    }

    /** The page the pager shows. */
    private static View shown(ViewPager pager) {
        // The pager also keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge equals the pager's horizontal scroll. For example, with pages of width w
        // and item 1 current, scrollX is w and the child laid out at left w is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No matching child, for example before layout, fails the test.
        throw new AssertionError("no page shown");
    }
}
