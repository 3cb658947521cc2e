/*
 * Checks the customer tab's buy/sell list inside a bare host activity, and calls the list and
 * search endpoints directly through the API. The UI test waits through awaitList, which polls the
 * list's adapter for a given customer id. The API test compares ids collected from returned pages
 * by ids. Partway through, the API test stores the manager's login, so the calls after that run as
 * the manager.
 */
package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.MANAGER;
import static com.cydetec.home.customer.CustomerTests.MANAGER_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.call;
import static com.cydetec.home.customer.CustomerTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.customer.bean.CustomerSuggestionBean;
import com.cydetec.home.customer.fragment.CustomerFragmentFactory;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.main.StartTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Job 21: the buy/sell list of the customer tab (CustomerBothFragment: step tags above the list),
 * and what the list and search endpoints of jobs 21 and 22 answer the broker and his manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /** CustomerMainFragment.CustomerSelect */
    private static final int STEP_ANY = 1;
    /**
     * These step values are passed as the second argument of both list endpoints.
     */
    private static final int STEP_SHOWN = 2;
    private static final int STEP_NOT_SHOWN = 3;

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void theListShowsTheCustomersOfTheTappedStep() {
        long id = CustomerTests.addCustomer("郑爽", CustomerTests.newPhone());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the list is
        // awaited.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CustomerFragmentFactory.BUY_SELL.generateNewFragment()).commitNow();
        final ListView list = awaitList(host, id, true);

        RecyclerView tags = (RecyclerView) host.findViewById(R.id.rv_select_list);
        // Measures with an exact width and a height spec of 0, which is the unspecified mode, then
        // lays out the tag list so it creates child views that can be clicked.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        tags.layout(0, 0, 1080, 200);
        assertEquals(4, tags.getAdapter().getItemCount());
        // The second tag is the shown step. The new customer has not been shown, so tapping that
        // tag must drop it from the list, and the third tag lists it again in the same ListView
        // instance.
        TextView shown = (TextView) tags.getChildAt(1);
        assertEquals("已带看", shown.getText().toString());
        click(shown);
        awaitList(host, id, false);
        click(tags.getChildAt(2));
        assertEquals(list, awaitList(host, id, true));
    }

    /** Waits until the list has loaded with or without the customer. */
    private static ListView awaitList(final FragmentActivity host, final long id, final boolean listed) {
        await("customer " + id + (listed ? " listed" : " not listed"), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) host.findViewById(R.id.list);
                // Until the fragment has built its list and adapter, the wait keeps polling.
                if (list == null || list.getAdapter() == null) {
                    return false;
                }
                boolean found = false;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    // Scans every row, comparing only customer rows and ignoring other items.
                    found |= item instanceof CustomerItemBean.ListBean && ((CustomerItemBean.ListBean) item).id == id;
                }
                // When the customer must be listed, a found row already means the count is
                // positive. When it must not be, the count check accepts any count, including an
                // empty list.
                return found == listed && list.getAdapter().getCount() > (listed ? 0 : -1);
            }
        });
        return (ListView) host.findViewById(R.id.list);
    }

    /**
     * What AddCustomerActivity posts is listed under its step, found by its phone, seen by the
     * manager, who sees his own too.
     */
    @Test
    public void aNewCustomerIsListedUnderItsStepFoundByItsPhoneAndSeenByTheManager() throws IOException {
        String phone = CustomerTests.newPhone();
        long id = CustomerTests.addCustomer("赵敏", phone);
        CustomerNetApi api = CustomerTests.api();
        Map<String, String> none = Collections.emptyMap();
        // The new customer appears under the not-shown step but not under the shown one. With 2
        // instead of 1 as the first argument, it is absent even for any step.
        assertTrue(ids(call(api.getBrokerCustomerList(1, STEP_NOT_SHOWN, 1, 100, none)).data).contains(id));
        assertFalse(ids(call(api.getBrokerCustomerList(1, STEP_SHOWN, 1, 100, none)).data).contains(id));
        assertFalse(ids(call(api.getBrokerCustomerList(2, STEP_ANY, 1, 100, none)).data).contains(id));
        // The search key is the phone from index 7 on, and exactly one customer, the one just
        // added, must match it.
        Map<String, String> byPhone = Collections.singletonMap("key", phone.substring(7));
        List<CustomerItemBean.ListBean> found = call(api.getBrokerCustomerList(1, STEP_ANY, 1, 20, byPhone)).data.voList;
        assertEquals(1, found.size());
        assertEquals("赵敏", found.get(0).name);

        // The calls after this point run under the manager's stored login.
        StartTests.storeLogin(MANAGER, MANAGER_PASSWORD);
        // Filtering by the broker's user id makes the first row carry that broker's name, which is
        // checked below.
        List<CustomerItemBean.ListBean> managed = call(api.getManagerCustomerList(1, STEP_ANY, 1, 20,
                Collections.singletonMap("brokerUcId", "10001"))).data.voList;
        // The manager sees the customer added before the switch, and also one added under his own
        // login afterwards.
        assertTrue(ids(call(api.getManagerCustomerList(1, STEP_ANY, 1, 100, none)).data).contains(id));
        long own = CustomerTests.addCustomer("钱进", CustomerTests.newPhone());
        assertTrue(ids(call(api.getManagerCustomerList(1, STEP_ANY, 1, 100, none)).data).contains(own));
        assertEquals("王芳", managed.get(0).brokerName);
        // The suggestion endpoint finds the broker by a name character and returns his user id.
        // The first character of the customer added above finds nothing, so customers are not
        // among the suggestions.
        CustomerSuggestionBean brokers = call(api.getSuggestionData("王")).data;
        assertEquals("10001", brokers.list.get(0).userId);
        assertEquals(0, call(api.getSuggestionData("赵")).data.list.size());
    }

    /**
     * Collects the ids of one returned page's rows, in order.
     */
    private static List<Long> ids(ListVo<CustomerItemBean.ListBean> page) {
        List<Long> ids = new ArrayList<>();
        for (CustomerItemBean.ListBean item : page.voList) {
            ids.add(item.id);
        }
        return ids;
    }
}
