/*
 * Logs an agent in, opens home on the data tab, and calls that tab's WebViewClient
 * shouldInterceptRequest directly, waiting until a bundled URL gets a local answer. The test then
 * checks that answer's MIME type and body, and checks that a URL outside the bundle gets null,
 * which leaves that request to the WebView's normal network load. read drains the response stream
 * into a UTF-8 string.
 */
package com.cydetec.home.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewFragment;
import com.cydetec.home.library.core.view.FragmentTabHost;
import com.cydetec.home.main.MainActivity;
import com.cydetec.sdk.Phone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubs.server.Servers;

/**
 * Job 49: the pages bundled in the app's assets (webcache.json, home_h5.zip) are unpacked at start,
 * and the web page of the data tab answers their URLs from them instead of the network.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCacheTest {

    /**
     * URL expected to be in the bundled pages. A cache hit is told from a miss only by whether
     * interception returns a response.
     */
    private static final String CACHED = "https://static.app.example/page/common/js/bridge.js";

    private static Servers sServers;

    @BeforeClass
    public static void startServers() throws IOException {
        sServers = BackgroundTests.startServers();
    }

    @AfterClass
    public static void stopServers() {
        sServers.stop();
    }

    @Test
    public void theDataTabAnswersBundledUrlsFromTheCache() throws IOException {
        Phone phone = new Phone(BackgroundTests.AGENT);
        // the login stores the configuration, which turns the web cache on
        BackgroundTests.logIn(phone);
        // Home is built from the intent the login started, so it opens as the app would open it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, BackgroundTests.started(MainActivity.class))
                .setup().get();
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag(CommonWebViewFragment.class.getName());
        // Idling the main looper lets the tab switch attach the fragment. The next lines find that
        // fragment by its class name used as a tag.
        shadowOf(Looper.getMainLooper()).idle();
        final WebView webView = (WebView) home.getSupportFragmentManager()
                .findFragmentByTag(CommonWebViewFragment.class.getName()).getView().findViewById(R.id.webView);
        // The client is taken from the WebView's shadow, which keeps the client that the fragment
        // set.
        final WebViewClient client = shadowOf(webView).getWebViewClient();

        // as the page asks for its files
        phone.runUntil("the bundled pages unpacked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Null means either that the bundle is not unpacked yet or that the URL is not
                // cached, so the wait ends at the first local answer.
                return client.shouldInterceptRequest(webView, CACHED) != null;
            }
        });
        // Intercepted again to get a fresh response whose stream has not been read.
        WebResourceResponse response = client.shouldInterceptRequest(webView, CACHED);
        assertEquals("application/javascript", response.getMimeType());
        assertTrue(read(response.getData()).contains("JsBridge.getStaticData()"));
        // A sibling path in the same directory must not be answered, so the cache is expected to
        // match single files, not whole directories.
        assertNull(client.shouldInterceptRequest(webView, "https://static.app.example/page/common/js/other.js"));
        phone.shutdown();
    }

    /**
     * Copies the stream in 4096-byte chunks until read stops returning bytes, closes the stream,
     * and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
