/*
 * Runs the add-house form end to end. It starts the form as the house tab would, picks the address
 * in a web page built from the form's intent, fills in the details through pickers, and backs out
 * so the draft saved in PersonalConfigSP slot 1 can be checked. A second start restores and
 * submits that draft, and the result page and the app's API then confirm what the server stored.
 * The start and nextStep helpers hold the waits that the asynchronous steps need.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewActivity;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.house.activity.add.HouseAddCompleteActivity;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.storage.PersonalConfigSP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 19: a sale house added as the house tab's add button opens the form: type and address
 * (through the address page), details, back keeps the draft, which the next start restores;
 * submitted, the result page shows its code and the house is in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAddTest {

    @Before
    public void setUp() throws Exception {
        // Slot 1 is emptied so the first start opens without a draft; the second start depends on
        // the draft this test saves there itself.
        HouseTests.setUp();
        PersonalConfigSP.getInstance().deleteHouseAddModel(1);
    }

    @Test
    public void draftKeptOnBackIsRestoredAndSubmittedIntoTheList() throws Exception {
        final AddHouseSourceActivity add = start();
        add.findViewById(R.id.buy_view).performClick();
        add.findViewById(R.id.layout_wuye).performClick();
        // The address row starts another activity; peekNextStartedActivity only looks, leaving the
        // intent for getNextStartedActivity on the next line.
        HouseTests.await("the address page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(add).peekNextStartedActivity() != null;
            }
        });
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // Picking the building in the web view finishes that page, and with no result passed back
        // by hand the form's address field already reads the building plus unit and room, as the
        // asserts check.
        HouseTests.chooseAddress((WebView) web.findViewById(R.id.webView), "望京花园12号楼");
        assertTrue(web.isFinishing());
        assertEquals("望京花园12号楼2单元302", ((TextView) add.findViewById(R.id.wuye_view)).getText().toString());

        nextStep(add);
        add.findViewById(R.id.house_type_layout).performClick();
        // The house type dialog exists only after the looper runs; confirming it untouched keeps
        // the default that later reads 1室0厅0厨0卫.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_layout_sure_btn).performClick();
        ((EditText) add.findViewById(R.id.et_house_area)).setText("88.5");
        add.findViewById(R.id.house_orenation_layout).performClick();
        HouseTests.pick("南");
        // The orientation picker needs a confirm after its row, unlike the purchase and status
        // pickers below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ((EditText) add.findViewById(R.id.et_house_sale_price)).setText("520");
        add.findViewById(R.id.purchase_layout).performClick();
        HouseTests.pick("A级");
        add.findViewById(R.id.status_layout).performClick();
        HouseTests.pick("空置");
        // The owner's name is required: refused with the form's message.
        add.findViewById(R.id.commit_view).performClick();
        assertEquals(add.getString(R.string.house_plz_input_owner_name), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("周先生");
        ((EditText) add.findViewById(R.id.et_telephone_1)).setText("13912345678");

        // Back, confirmed: the draft is kept.
        add.onBackPressed();
        // The back prompt's sure button keeps the draft and finishes the form; the price is stored
        // as the typed text 520.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(add.isFinishing());
        HouseDelAddForm draft = PersonalConfigSP.getInstance().getHouseAddModel(1);
        assertEquals("望京花园12号楼2单元302", draft.address);
        assertEquals("520", draft.sellPrice);

        // Started again, the draft restored and submitted.
        final AddHouseSourceActivity again = start();
        // On a start with a draft the form asks first; confirming fills it from slot 1, so the
        // address page is not needed again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("望京花园12号楼2单元302", ((TextView) again.findViewById(R.id.wuye_view)).getText().toString());
        nextStep(again);
        assertEquals("1室0厅0厨0卫", ((TextView) again.findViewById(R.id.tv_house_type)).getText().toString());
        assertEquals("周先生", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        // Submitting asks once more; after confirming, the form finishes only once the server has
        // answered, and by then it has started the result page.
        again.findViewById(R.id.commit_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        HouseTests.awaitFinish(again);
        Activity done = Robolectric.buildActivity(HouseAddCompleteActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("BJMM0031", ((TextView) done.findViewById(R.id.tv_sell_house_code_value)).getText().toString());

        // Read back through the API, the sale list (delegationType 1, page 1, size 20) starts with
        // the new house 5031, and its total 5200000 is the 520 typed in the form times 10000.
        List<HouseSourceListVo> listed = HouseTests.call(HouseTests.api().getHouseSourceList(1, 20,
                Collections.singletonMap("delegationType", "1"))).data.voList;
        assertEquals("5031", listed.get(0).houseID);
        assertEquals("望京花园", listed.get(0).name);
        assertEquals(5200000d, HouseTests.call(HouseTests.api().getHouseDetail("5031")).data.totalPrice, 0);
    }

    /** The form as the house tab's add button starts it, with the draft kept, on its address step. */
    private static AddHouseSourceActivity start() {
        // A plain activity is enough to send the start intent, which is then replayed into a real
        // form.
        Activity houseTab = Robolectric.buildActivity(Activity.class).setup().get();
        // Whatever slot 1 holds goes along: nothing on the first start, the saved draft on the
        // second.
        AddHouseSourceActivity.startActivity(houseTab, PersonalConfigSP.getInstance().getHouseAddModel(1), 1, 0);
        final AddHouseSourceActivity add = Robolectric.buildActivity(AddHouseSourceActivity.class,
                shadowOf(houseTab).getNextStartedActivity()).setup().get();
        HouseTests.await("the address step", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The address step's views appear after setup, so the form is handed back only
                // once layout_wuye is found.
                return add.findViewById(R.id.layout_wuye) != null;
            }
        });
        return add;
    }

    /** Next: the address is checked with the server, then the details step shows. */
    private static void nextStep(final AddHouseSourceActivity add) {
        add.findViewById(R.id.next_step_view).performClick();
        HouseTests.await("the details step", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check avoids reading a fragment not yet created; once the fragment is
                // visible, the server has accepted the address.
                return add.mHouseAddInformationFragment != null && add.mHouseAddInformationFragment.isVisible();
            }
        });
    }
}
