package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.MANAGER;
import static com.cydetec.home.customer.CustomerTests.MANAGER_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.customer.bean.CustomerSuggestionBean;
import com.cydetec.home.customer.fragment.CustomerSelectTabFragment;
import com.cydetec.home.customer.listener.CustomerListRefreshListener;
import com.cydetec.home.customer.listener.CustomerRequestListListener;
import com.cydetec.home.library.core.model.ListVo;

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
 * Jobs 21 and 22: the step tags above the customer list, and what the list and search endpoints
 * answer the broker and his manager. The list and search screens (CustomerBothFragment with
 * CustomerListFragment, CustomerSuggestionFragment) come in with the search screen; the tags'
 * parent here takes CustomerBothFragment's place.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /** CustomerMainFragment.CustomerSelect */
    private static final int STEP_ANY = 1;
    private static final int STEP_SHOWN = 2;
    private static final int STEP_NOT_SHOWN = 3;

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void tagsOfTheDelegateTypeLoadAndATapAsksForItsStep() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Parent parent = new Parent();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        parent.getChildFragmentManager().beginTransaction()
                .add(R.id.fl_select_tab, CustomerSelectTabFragment.newInstance(1)).commitNow();
        await("the step tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return parent.mEvents.contains("list");
            }
        });

        RecyclerView tags = (RecyclerView) host.findViewById(R.id.rv_select_list);
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 200);
        assertEquals(4, tags.getAdapter().getItemCount());
        TextView shown = (TextView) tags.getChildAt(1);
        assertEquals("已带看", shown.getText().toString());
        shown.performClick();
        assertTrue(parent.mEvents.toString(), parent.mEvents.contains("refresh 2"));
    }

    /** What AddCustomerActivity posts is listed under its step, found by its phone, seen by the manager. */
    @Test
    public void aNewCustomerIsListedUnderItsStepFoundByItsPhoneAndSeenByTheManager() {
        String phone = CustomerTests.newPhone();
        long id = CustomerTests.addCustomer("赵敏", phone);
        CustomerNetApi api = CustomerTests.api();
        Map<String, String> none = Collections.emptyMap();
        assertTrue(ids(call(api.getBrokerCustomerList(1, STEP_NOT_SHOWN, 1, 100, none)).data).contains(id));
        assertFalse(ids(call(api.getBrokerCustomerList(1, STEP_SHOWN, 1, 100, none)).data).contains(id));
        assertFalse(ids(call(api.getBrokerCustomerList(2, STEP_ANY, 1, 100, none)).data).contains(id));
        Map<String, String> byPhone = Collections.singletonMap("key", phone.substring(7));
        List<CustomerItemBean.ListBean> found = call(api.getBrokerCustomerList(1, STEP_ANY, 1, 20, byPhone)).data.voList;
        assertEquals(1, found.size());
        assertEquals("赵敏", found.get(0).name);

        CustomerTests.login(MANAGER, MANAGER_PASSWORD);
        List<CustomerItemBean.ListBean> managed = call(api.getManagerCustomerList(1, STEP_ANY, 1, 20,
                Collections.singletonMap("brokerUcId", "10001"))).data.voList;
        assertTrue(ids(call(api.getManagerCustomerList(1, STEP_ANY, 1, 100, none)).data).contains(id));
        assertEquals("王芳", managed.get(0).brokerName);
        CustomerSuggestionBean brokers = call(api.getSuggestionData("王")).data;
        assertEquals("10001", brokers.list.get(0).userId);
        assertEquals(0, call(api.getSuggestionData("赵")).data.list.size());
    }

    private static List<Long> ids(ListVo<CustomerItemBean.ListBean> page) {
        List<Long> ids = new ArrayList<>();
        for (CustomerItemBean.ListBean item : page.voList) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Records what the tags tell their parent. */
    public static class Parent extends Fragment implements CustomerRequestListListener, CustomerListRefreshListener {
        final List<String> mEvents = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setId(R.id.fl_select_tab);
            return view;
        }

        @Override
        public void initCustomerListFragment() {
            mEvents.add("list");
        }

        @Override
        public void initOnError() {
            mEvents.add("error");
        }

        @Override
        public void refreshList(int selectType) {
            mEvents.add("refresh " + selectType);
        }
    }
}
