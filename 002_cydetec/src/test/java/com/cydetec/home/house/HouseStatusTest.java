/*
 * Opens the delegation status page of a sale house as the detail does, with its price and current
 * status as extras. openAndChooseDone() picks both list choices through HouseTests.pick. One test
 * saves with a price and expects the new status both in the result intent and from the server. The
 * other clears the price and expects a toast, an open page and an unchanged status on the server.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.modify.HouseModifyStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: the delegation status of a house, changed on the status page as the detail opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseStatusTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void doneAtTenMillionIsSavedAndShownByTheDetail() {
        Activity activity = openAndChooseDone("5003");
        ((EditText) activity.findViewById(R.id.tv_price_toward)).setText("1000");
        activity.findViewById(R.id.commit_view).performClick();
        HouseTests.awaitFinish(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the new status under data, the same key the page was opened
        // with. It is 3 here, and -1 would mean the extra is missing.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("data", -1));
        assertEquals(3, HouseTests.call(HouseTests.api().getHouseDetail("5003")).data.status);
    }

    @Test
    public void clearedPriceIsRefused() {
        Activity activity = openAndChooseDone("5005");
        ((EditText) activity.findViewById(R.id.tv_price_toward)).setText("");
        activity.findViewById(R.id.commit_view).performClick();
        // The toast asks for the deal price, and no request is sent, so the page stays open.
        assertEquals("请填写成交价格", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The server still holds status 1, the value the page was opened with.
        assertEquals(1, HouseTests.call(HouseTests.api().getHouseDetail("5005")).data.status);
    }

    /** Opens the status page of a sale house of 616万 as the detail does and picks 成交, 本公司成交. */
    private static Activity openAndChooseDone(String houseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseModifyStatusActivity.class);
        // info is the price in yuan: 6160000 is 616万. data is the current status, 1.
        intent.putExtra("houseId", houseId);
        intent.putExtra("info", 6160000d);
        intent.putExtra("data", 1);
        Activity activity = Robolectric.buildActivity(HouseModifyStatusActivity.class, intent).setup().get();
        HouseTests.awaitContent(activity);
        // Each button opens a list dialog, and HouseTests.pick clicks the row with the given text
        // and idles the looper.
        activity.findViewById(R.id.btn_house_type).performClick();
        HouseTests.pick("成交");
        activity.findViewById(R.id.house_orenation_layout).performClick();
        HouseTests.pick("本公司成交");
        return activity;
    }
}
