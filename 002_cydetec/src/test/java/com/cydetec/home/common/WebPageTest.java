package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.main.StartTests;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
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
        HouseDelAddForm form = PersonalConfigSP.getInstance().getHouseAddModel(1);
        AddHouseSourceActivity.startActivity(houseTab, form, 1, 0);
        final AddHouseSourceActivity add = Robolectric.buildActivity(AddHouseSourceActivity.class,
                shadowOf(houseTab).getNextStartedActivity()).setup().get();
        SharedTests.await("the address step", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.findViewById(R.id.layout_wuye) != null;
            }
        });
        add.findViewById(R.id.layout_wuye).performClick();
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
        assertTrue(web.isFinishing());
        String address = ((TextView) add.findViewById(R.id.wuye_view)).getText().toString();
        assertTrue(address, address.startsWith("望京花园"));
        HouseDelAddForm filled = add.mHouseAddAddressFragment.getHouseDelAddForm();
        assertEquals(address, filled.address);
        assertNotNull(filled.standardHouseId);
    }

    @Test
    public void cacheCloseWithoutStoredConfigKeepsThePageOpen() throws Exception {
        SpInfoUtils.setConfigInfo(null);
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.getIntent(RuntimeEnvironment.getApplication(), SharedTests.baseUrl()
                        + "/static.app.example/page/home/introduce/", null, null)).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        SharedTests.callBridge(webView, "actionWithUrlInNative", "lianjiahome://web/cacheClose");
        SharedTests.await("the action", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertFalse(web.isFinishing());
    }
}
