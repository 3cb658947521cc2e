package com.cydetec.home.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.main.StartTests;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the customer tests share: the replacement server, a login through it, the app's customer
 * API, and taps and waits on the main looper.
 */
final class CustomerTests {

    static final String AGENT = "13800000001";
    static final String AGENT_PASSWORD = "agent001";
    static final String MANAGER = "13800000002";
    static final String MANAGER_PASSWORD = "manager002";

    private static long sPhones = System.nanoTime() % 1000000 * 100;

    private CustomerTests() {
    }

    /**
     * Logs the agent in as after an earlier login, against the servers of this test JVM, and drops
     * a form draft an earlier test left. Each test works on customers of its own.
     */
    static void setUp() throws IOException {
        StartTests.storeLogin(AGENT, AGENT_PASSWORD);
        PersonalConfigSP.getInstance().saveCustomerAddInfo(null);
        PersonalConfigSP.getInstance().saveCustomerPostInfo(null);
    }

    static CustomerNetApi api() {
        return ServiceGenerator.createService(CustomerNetApi.class);
    }

    /** Adds a buy customer of the logged-in user through the app's API; returns its id. */
    static long addCustomer(String name, String phone) {
        Map<String, String> form = new HashMap<>();
        form.put("name", name);
        form.put("phone", phone);
        form.put("delegateType", "1");
        return call(api().postCustomerAddInfo(form)).data.id;
    }

    /** A phone number no other test uses. */
    static String newPhone() {
        return String.valueOf(13500000000L + (sPhones++));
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

    /** Taps the view, then runs the main looper (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        ListView list = ((BaseDialog<?>) ShadowDialog.getLatestDialog()).lv_item_list;
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (containsText(row, text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + text);
    }

    static boolean containsText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
