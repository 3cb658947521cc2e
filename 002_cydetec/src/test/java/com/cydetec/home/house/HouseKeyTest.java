/*
 * Registers keys for house 5002. The page loads, the count picker is confirmed with its default,
 * and the store comes from the store search activity started for result. Save then finishes the
 * page with RESULT_OK, and the stored key record is read back through the API.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.modify.HouseRegisterAndModifyKeyActivity;
import com.cydetec.home.house.activity.detail.modify.HouseStoreSearchActivity;
import com.cydetec.home.house.bean.detail.HouseKeyInfoVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Job 16: registering the keys of a house, with the store found through the store search.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseKeyTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void keysRegisteredInAStoreFoundBySearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseRegisterAndModifyKeyActivity.class);
        intent.putExtra("houseId", "5002");
        intent.putExtra("info", false);
        Activity activity = Robolectric.buildActivity(HouseRegisterAndModifyKeyActivity.class, intent).setup().get();
        // The page's content loads first; the count and store rows are used only after that.
        HouseTests.awaitContent(activity);
        // One set of one key, as the count picker opens.
        activity.findViewById(R.id.house_keyinfo_layout_count_tv).performClick();
        // Submitting the picker without changes gives one set of one key, the values asserted at
        // the end.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();

        activity.findViewById(R.id.house_keyinfo_layout_store_tv).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HouseStoreSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // Setting the keyword text starts the search; the results arrive later.
        final Activity searchActivity = Robolectric.buildActivity(HouseStoreSearchActivity.class, search.intent).setup().get();
        ((EditText) searchActivity.findViewById(R.id.house_store_search_layout_search_et)).setText("望京");
        final RecyclerView stores = (RecyclerView) searchActivity.findViewById(R.id.house_store_search_layout_cancel_recyclerview);
        HouseTests.await("stores", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A RecyclerView has no child views until it is measured and laid out, so each
                // poll lays it out in a 1000 by 1000 box before counting rows.
                stores.measure(0, 0);
                stores.layout(0, 0, 1000, 1000);
                return stores.getChildCount() == 1;
            }
        });
        // Tapping the single store sets the search page's result, which is passed back to the key
        // page by hand because the two are built apart.
        stores.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(search.intent, shadowOf(searchActivity).getResultCode(),
                shadowOf(searchActivity).getResultIntent());

        activity.findViewById(R.id.house_key_save_tv).performClick();
        HouseTests.awaitFinish(activity);
        // The page finishes with RESULT_OK once the save is answered.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HouseKeyInfoVo key = HouseTests.call(HouseTests.api().getKeyInfo("5002")).data;
        assertEquals("望京二店", key.orgName);
        assertEquals(1, key.keySetNum);
        assertEquals(1, key.keyNum);
    }
}
