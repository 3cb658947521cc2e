package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.AGENT;
import static com.cydetec.home.customer.CustomerTests.AGENT_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static org.junit.Assert.assertEquals;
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
import com.cydetec.home.customer.fragment.CustomerSelectTabFragment;
import com.cydetec.home.customer.listener.CustomerListRefreshListener;
import com.cydetec.home.customer.listener.CustomerRequestListListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 21: the step tags above the customer list. The parent here takes the place of
 * CustomerBothFragment, which comes in with the search screen (its list, CustomerListFragment,
 * reports result counts to it).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerStepTagsTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
        CustomerTests.login(AGENT, AGENT_PASSWORD);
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
