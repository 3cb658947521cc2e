package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.SharedTests;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.main.StartTests;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the house tests share: the replacement server, a login through it, the app's house API
 * and waiting for the app's callbacks on the main looper.
 */
final class HouseTests {

    private HouseTests() {
    }

    /**
     * Logs the agent in as after an earlier login, against the servers of this test JVM. Each test
     * works on houses of its own.
     */
    static void setUp() throws IOException {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
    }

    static HouseSourceApi api() {
        return ServiceGenerator.createService(HouseSourceApi.class);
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
                shadowOf(Looper.getMainLooper()).idle();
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

    /** Runs the main looper until the page's ProgressLayout shows what its request loaded. */
    static void awaitContent(final Activity activity) {
        await("content of " + activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ProgressLayout layout = (ProgressLayout) activity.findViewById(R.id.progress_layout);
                return layout.getCurrentState() == ProgressLayout.CONTENT;
            }
        });
    }

    /** Runs the main looper until the activity finishes (after its request was answered). */
    static void awaitFinish(final Activity activity) {
        await("finish of " + activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Picks the row of the list dialog shown last whose text is the given one. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv_item_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (findText(row, text) != null) {
                list.performItemClick(row, i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + text);
    }

    /**
     * On the address page the web view shows, searches the keyword as the page's form does and
     * follows the first address found: its link calls the page bridge, as the web view would.
     */
    static void chooseAddress(WebView webView, String keyword) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        URLConnection search = new URL(url.substring(0, url.indexOf('?')) + "?keyword=" + URLEncoder.encode(keyword, "UTF-8"))
                .openConnection();
        String page;
        try (Scanner in = new Scanner(search.getInputStream(), "UTF-8")) {
            page = in.useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("<a href=\"javascript:JsBridge\\.(\\w+)\\('([^']*)'\\)\">").matcher(page);
        assertTrue(page, link.find());
        SharedTests.callBridge(webView, link.group(1), Html.fromHtml(link.group(2)).toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the clickable view that holds the text under root (as a finger on the text does). */
    static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = findText(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView under view (or view itself) showing the text, or null; hidden views left out. */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
