package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.BaseWebViewFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.main.StartTests;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * What the shared screens' tests share: the replacement server, a login through it, waiting for
 * the app's callbacks, and the web page's side of a page (fetching it, following its links).
 */
public final class SharedTests {

    static final String AGENT = "13800000001";
    static final String AGENT_PASSWORD = "agent001";
    static final String MANAGER = "13800000002";
    static final String MANAGER_PASSWORD = "manager002";

    private SharedTests() {
    }

    /** The servers of this test JVM. */
    static String baseUrl() throws IOException {
        return StartTests.servers().baseUrl();
    }

    /** Runs the call through the HTTP layer; its answer must be errno 0. */
    static <T extends Result> T call(HttpCall<T> call) {
        try {
            T result = call.execute().body();
            assertNotNull(result);
            assertEquals(result.error, 0, result.errno);
            return result;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // The main looper's clock goes with the real one, for what is posted with a delay.
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** A picture: a PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The page at the URL, as the web page would load it. */
    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Follows the page's first link whose text holds the text: the JavaScript of its href calls the
     * bridge method with its string arguments, as the WebView would.
     */
    static void followLink(WebView webView, String page, String text) throws Exception {
        Matcher link = Pattern.compile("<a href=\"javascript:JsBridge\\.(\\w+)\\('([^\"]*)'\\)\">[^<]*"
                + Pattern.quote(text) + "[^<]*</a>").matcher(page);
        if (!link.find()) {
            fail("no link " + text + " in " + page);
        }
        // The quoted arguments, unquoted: attribute text, then JavaScript string.
        String[] arguments = Html.fromHtml(link.group(2)).toString().split("','");
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = arguments[i].replace("\\'", "'").replace("\\\\", "\\");
        }
        callBridge(webView, link.group(1), arguments);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the page's bridge object (window.JsBridge) as the page's JavaScript does. */
    public static Object callBridge(WebView webView, String name, String... arguments) throws Exception {
        // The page has loaded, as the WebView reports it before the page's script runs.
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        Object bridge = shadowOf(webView).getJavascriptInterface(BaseWebViewFragment.JS_BRIDGE_NAME);
        Class<?>[] types = new Class<?>[arguments.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(bridge, (Object[]) arguments);
    }
}
