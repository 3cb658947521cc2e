/*
 * Opens the introduction page from About and fetches its HTML from the test server to read the
 * share counter. It then follows the page's share link into the app's bridge and picks the first
 * target in the ShareDialog that opens. The share is completed by building WXEntryActivity from
 * the intent the app started, and the test polls the page until the counter goes from 0 to 1.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cydetec.home.R;
import com.cydetec.home.app.wxapi.WXEntryActivity;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.library.core.share.ShareDialog;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Job 39: the share sheet, as the introduction page (from About) asks for it, to a WeChat chat
 * through the SDK's stand-in; the page's share-success URL is then called.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in as the agent.
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
    }

    @Test
    public void pageSharedToWeChatCallsItsShareSuccessUrl() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.mine_about_layout_introduction_group).performClick();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // The page is fetched directly by URL, because Robolectric's WebView renders nothing that
        // could be read.
        final String url = shadowOf(webView).getLastLoadedUrl();
        String page = SharedTests.fetch(url);
        // Recording the baseline of 0 makes the later wait for 1 prove that this share raised the
        // counter.
        assertTrue(page, page.contains("已被分享 0 次"));

        // followLink calls the bridge method named in the link's href, which opens the share
        // sheet.
        SharedTests.followLink(webView, page, "分享给同事");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        RecyclerView targets = (RecyclerView) dialog.findViewById(R.id.share_item_list);
        // The target list is measured and laid out so its first child exists before it is clicked.
        targets.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, targets.getMeasuredWidth(), targets.getMeasuredHeight());
        targets.getChildAt(0).performClick();

        // WeChat (the stand-in) takes the share and answers through the entry activity.
        Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The share-success call reaches the server asynchronously, so the page is fetched again
        // until it shows the new count.
        SharedTests.await("the share-success URL", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return SharedTests.fetch(url).contains("已被分享 1 次");
            }
        });
    }
}
