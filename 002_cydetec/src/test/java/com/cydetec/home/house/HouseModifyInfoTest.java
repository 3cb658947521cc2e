package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.modify.HouseModifyInfoActivity;
import com.cydetec.home.house.bean.detail.HouseModifyVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 17: the base info of a house (rooms, area, orientation, owner), edited on the page the
 * detail opens for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseModifyInfoTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void editedAreaAndOwnerNameAreSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseModifyInfoActivity.class);
        intent.putExtra("houseId", "5009");
        Activity activity = Robolectric.buildActivity(HouseModifyInfoActivity.class, intent).setup().get();
        HouseTests.awaitContent(activity);
        ((EditText) activity.findViewById(R.id.et_house_area_view)).setText("101.5");
        ((EditText) activity.findViewById(R.id.et_name)).setText("钱先生");
        activity.findViewById(R.id.commit_view).performClick();
        // The page asks to confirm the owner's numbers first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        HouseTests.awaitFinish(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HouseModifyVo saved = HouseTests.call(HouseTests.api().getHouseBaseDetail("5009")).data;
        assertEquals("101.5", saved.houseInfo.size);
        assertEquals("钱先生", saved.ownerInfo.name);
    }
}
