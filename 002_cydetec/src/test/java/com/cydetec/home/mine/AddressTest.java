/*
 * Stores a login and sets the lack-proof red-point flag in SPManager, then opens the address list
 * through the router URL. After each tab tap it waits on the texts under the list container,
 * because each tab's list comes from the stub server asynchronously.
 */
package com.cydetec.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.router2.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 8: the address applications, opened as Mine's menu opens them (no state: all), by state tab;
 * a tab's red point (from a push) goes when the tab is chosen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressTest {

    @Test
    public void applicationsAreListedByStateAndAChosenTabLosesItsRedPoint() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        // The flag saved under the LACK_PROOF tag is what makes that tab's red point visible and
        // showRedPoint return true.
        SPManager.getInstance().save(MineAddressActivity.ApplyState.LACK_PROOF.tag, true);
        // The router is given the application context; it starts the activity, and next then waits
        // for that start and creates the screen.
        Router.create("lianjiahome://house/mycreate/addresslist").navigate(RuntimeEnvironment.getApplication());
        final Activity addresses = StartTests.next("the address applications");
        final RecyclerView tabs = (RecyclerView) addresses.findViewById(R.id.rv_recycler);
        shows(addresses, "望京新城12号楼1单元101");
        List<String> row = StartTests.texts(addresses.findViewById(R.id.ll_container));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("已驳回", "申请时间：2024-04-25 07:06", "联系客服", "驳回原因")));
        // Child 1 is treated as the LACK_PROOF tab, which is why its red point must be visible
        // before the tap.
        View lackProof = tabs.getChildAt(1);
        assertEquals(View.VISIBLE, lackProof.findViewById(R.id.v_tab_red_point).getVisibility());
        assertTrue(MineAddressActivity.showRedPoint());

        lackProof.performClick();
        // This tab's list is empty, so the no-address text appears, and choosing the tab clears
        // the flag.
        shows(addresses, addresses.getString(R.string.no_address_info));
        assertFalse(MineAddressActivity.showRedPoint());

        // Tapping child 3 must bring the application row back, so the list reloads for each tab
        // chosen.
        tabs.getChildAt(3).performClick();
        shows(addresses, "望京新城12号楼1单元101");
    }

    /**
     * Polls through StartTests.await, with its 15 s limit, until the text is among the shown texts
     * under ll_container.
     */
    private static void shows(final Activity activity, final String text) {
        StartTests.await(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StartTests.texts(activity.findViewById(R.id.ll_container)).contains(text);
            }
        });
    }
}
