/*
 * Exercises CommonWebViewActivity in three ways. From the add-house form's address row, it checks
 * the loaded URL and the static data the bridge gives the page, then follows a search result's
 * link, which must close the page and fill the form. With no stored config, a cacheClose action
 * must leave the page open. Through WebViewClient callbacks, a main-frame error must show the
 * failure view, and its refresh must reload the same URL and hide the cover after a clean load.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.main.StartTests;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Job 36: the web page, on the address page of the add-house form.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
    }

    @Test
    public void addressPageGetsStaticDataAndItsLinkFillsTheAddHouseForm() throws Exception {
        // The add-house form, started as the house tab starts it; its address opens the page.
        Activity houseTab = Robolectric.buildActivity(Activity.class).setup().get();
        // The model is read for type 1, the same value passed to startActivity below.
        HouseDelAddForm form = PersonalConfigSP.getInstance().getHouseAddModel(1);
        AddHouseSourceActivity.startActivity(houseTab, form, 1, 0);
        final AddHouseSourceActivity add = Robolectric.buildActivity(AddHouseSourceActivity.class,
                shadowOf(houseTab).getNextStartedActivity()).setup().get();
        // The address row exists only once the form's step has loaded, so the test polls for it.
        SharedTests.await("the address step", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.findViewById(R.id.layout_wuye) != null;
            }
        });
        add.findViewById(R.id.layout_wuye).performClick();
        // The click may start the page later, so the intent is peeked without being consumed until
        // it exists, and is taken by getNextStartedActivity below.
        SharedTests.await("the address page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(add).peekNextStartedActivity() != null;
            }
        });
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page must be the stored hdicIndex address, with an address query.
        assertTrue(url, url.startsWith(SpInfoUtils.getAppH5AddressInfo().hdicIndex + "?address="));

        // The page reads the app's static data through the bridge.
        JSONObject data = new JSONObject((String) SharedTests.callBridge(webView, "getStaticData"));
        assertEquals(SpInfoUtils.getToken(), data.getString("accessToken"));
        assertEquals("10001", data.getJSONObject("userInfo").getString("userId"));
        assertEquals(SpInfoUtils.getSecretInfo(), data.getString("secret"));
        assertEquals("lianjiahome", data.getString("scheme"));

        // A search on the page, then its first standard address: back in the form.
        String page = SharedTests.fetch(url.substring(0, url.indexOf('?')) + "?keyword="
                + URLEncoder.encode("望京花园", "UTF-8"));
        SharedTests.followLink(webView, page, "望京花园");
        // Following a result's link must finish the web activity.
        assertTrue(web.isFinishing());
        String address = ((TextView) add.findViewById(R.id.wuye_view)).getText().toString();
        assertTrue(address, address.startsWith("望京花园"));
        // The form kept by the address fragment must carry the same address text, plus a standard
        // house id.
        HouseDelAddForm filled = add.mHouseAddAddressFragment.getHouseDelAddForm();
        assertEquals(address, filled.address);
        assertNotNull(filled.standardHouseId);
    }

    @Test
    public void cacheCloseWithoutStoredConfigKeepsThePageOpen() throws Exception {
        // Clearing the stored config is what this test is about, and it must happen before the
        // page starts.
        SpInfoUtils.setConfigInfo(null);
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.getIntent(RuntimeEnvironment.getApplication(), SharedTests.baseUrl()
                        + "/static.app.example/page/home/introduce/", null, null)).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // The action URL is passed as the single string argument of the bridge method.
        SharedTests.callBridge(webView, "actionWithUrlInNative", "lianjiahome://web/cacheClose");
        // The condition is true at once, so this only idles the main looper for 10 ms, letting
        // posted work run before the check.
        SharedTests.await("the action", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertFalse(web.isFinishing());
    }

    /** A loaded page is not covered; a failed load shows its failure, and its retry the page again. */
    @Test
    public void aFailedLoadShowsItsFailureAndItsRetryThePage() throws Exception {
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.getIntent(RuntimeEnvironment.getApplication(), SharedTests.baseUrl()
                        + "/static.app.example/page/home/introduce/", null, null)).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        final String url = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ViewGroup frame = (ViewGroup) webView.getParent();
        // The cover is the last child of the WebView's parent, a ProgressLayout.
        View cover = frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(cover instanceof ProgressLayout);
        client.onPageStarted(webView, url, null);
        // A start followed by a finish with no error between them must hide the cover.
        client.onPageFinished(webView, url);
        assertFalse(cover.isShown());

        client.onPageStarted(webView, url, null);
        // The request reports itself as main-frame, so the error counts as a failure of the page
        // itself.
        client.onReceivedError(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        }, new WebResourceError() {
            @Override
            public int getErrorCode() {
                // A host-lookup failure stands in for a page that cannot be reached.
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client.onPageFinished(webView, url);
        View failed = web.findViewById(R.id.load_failed);
        assertTrue(failed.isShown());
        // The refresh must reload the very URL that failed.
        failed.findViewById(R.id.tv_load_fail_refresh).performClick();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        client.onPageStarted(webView, url, null);
        // A clean start and finish after the retry must hide the cover again.
        client.onPageFinished(webView, url);
        assertFalse(cover.isShown());
    }
}
