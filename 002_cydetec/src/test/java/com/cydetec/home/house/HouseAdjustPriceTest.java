/*
 * Opens the price adjustment dialog on a bare activity with a current total of 6160000, collects
 * every price its callback sends, and checks the two submit rules.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cydetec.home.R;
import com.cydetec.home.house.view.detail.dialog.HouseSourceAdjustPriceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 12's price adjustment: the dialog the detail opens on a sale house of 616万.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdjustPriceTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void samePriceIsRefusedAndTenMillionGoesInPlainNotation() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        HouseSourceAdjustPriceDialog dialog = new HouseSourceAdjustPriceDialog(detail, 6160000d, "1");
        final List<String> sent = new ArrayList<>();
        dialog.setCallback(new HouseSourceAdjustPriceDialog.Callback() {
            @Override
            public void onLowTheEvaluatePrice(String price) {
                sent.add(price);
            }
        });
        dialog.show();
        EditText price = (EditText) dialog.findViewById(R.id.tv_adjust_price_value);

        price.setText("616");
        // 616 equals the current total, so submit shows the form's toast and nothing reaches the
        // callback.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(detail.getString(R.string.house_source_adjust_input_price), ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        price.setText("1000");
        dialog.findViewById(R.id.submit).performClick();
        // 1000 is sent as 10000000, the full amount in plain digits rather than a form such as
        // 1.0E7.
        assertEquals("10000000", sent.get(0));
    }
}
