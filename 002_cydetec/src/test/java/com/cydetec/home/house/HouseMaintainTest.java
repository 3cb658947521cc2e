/*
 * Checks that the maintenance page of house 5007, opened with only a houseId extra, saves an
 * edited text field and a delivery date, finishes with RESULT_OK, and that the server then returns
 * both values. HouseTests.setUp logs the agent in before the test. HouseTests.awaitContent and
 * awaitFinish run the main looper until the page has loaded and until it has finished, because
 * HTTP answers arrive on other threads.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.modify.HouseMaintainInfoActivity;
import com.cydetec.home.house.bean.detail.HouseMaintainVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Job 15: the maintenance fields of a house, edited on the page the detail opens for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseMaintainTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void savedFieldsComeBackAndTheDetailIsToldToRefresh() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseMaintainInfoActivity.class);
        intent.putExtra("houseId", "5007");
        Activity activity = Robolectric.buildActivity(HouseMaintainInfoActivity.class, intent).setup().get();
        HouseTests.awaitContent(activity);
        ((EditText) activity.findViewById(R.id.et_house_area)).setText("换学区房");
        // The delivery date picker opens on today, and takes that day.
        activity.findViewById(R.id.btn_house_toward).performClick();
        // Clicking submit on the latest dialog, without turning any wheel, accepts the day the
        // picker opened on.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        activity.findViewById(R.id.commit_view).performClick();
        // The save is answered on another thread, so the result code is only read once the page is
        // finishing.
        HouseTests.awaitFinish(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The app's own API reads the saved values back, and HouseTests.call fails the test unless
        // errno is 0.
        HouseMaintainVo saved = HouseTests.call(HouseTests.api().getMaintainInfo("5007")).data;
        // The text typed into et_house_area is expected back in sellReason.
        assertEquals("换学区房", saved.sellReason);
        // Today is formatted as yyyy-MM-dd, the form in which deliveryDate is compared.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.deliveryDate);
    }
}
