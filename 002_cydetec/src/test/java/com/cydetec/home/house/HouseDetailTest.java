/*
 * Opens the detail of house 5001 as a list row would and checks its loaded fields. It then uses
 * the bottom bar in order: grade through the more dialog, interest, the address dialog and the
 * owner's phone. Each step that changes the server waits for the page to show the change, then
 * reads the house back through the API, so the asserts cover what was stored and not only what is
 * shown. The steps share the detail activity and the latest-dialog state, so their order matters.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.bean.detail.HouseDetailVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Job 12: the detail of a sale house as its list row opens it, and what its buttons change.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void detailShowsTheHouseAndItsButtonsReachTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class);
        intent.putExtra("houseId", "5001");
        intent.putExtra("from", HouseDetailActivity.FROM_LIST);
        final Activity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        // The house loads asynchronously; the fields below are read only after the page's content
        // shows.
        HouseTests.awaitContent(detail);
        View page = detail.getWindow().getDecorView();
        assertNotNull(HouseTests.findText(page, "团结湖北里"));
        // The photo counter is found by its text 1/3 anywhere in the window.
        assertNotNull("photo counter", HouseTests.findText(page, "1/3"));
        assertEquals("616万", text(detail, R.id.house_source_detail_layout_totalprice_value_tv));
        assertEquals("1-1-1-1", text(detail, R.id.house_source_detail_layout_room_tv));
        assertNotNull("the holder's role", HouseTests.findText(page, "王芳"));

        // Grade, through the more dialog.
        detail.findViewById(R.id.house_detail_bottom_more_tv).performClick();
        // The grade entry is tapped by its text inside the more dialog's window, and the list it
        // opens is answered by pick.
        HouseTests.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调整等级");
        HouseTests.pick("A级");
        // The grade label changes only after the request is answered, so the test polls for it.
        HouseTests.await("the new grade", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "A级".equals(text(detail, R.id.house_detail_gradle_view));
            }
        });

        // Interest.
        detail.findViewById(R.id.house_detail_bottom_attention_tv).performClick();
        HouseTests.await("the interest toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "关注成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Both the grade and the interest are read back from the server, where isFocus reads 1
        // after the interest tap.
        HouseDetailVo stored = HouseTests.call(HouseTests.api().getHouseDetail("5001")).data;
        assertEquals("A级", stored.houseGrade);
        assertEquals(1, stored.isFocus);

        // The address.
        detail.findViewById(R.id.house_detail_bottom_address_tv).performClick();
        HouseTests.await("the address", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog may still be an older one without this view, so both the
                // view's presence and the dialog's showing state are checked.
                View shown = ShadowDialog.getLatestDialog().findViewById(R.id.house_source_resblock_tv);
                return shown != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("团结湖北里/3号楼/4单元/1101",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.house_source_resblock_tv)).getText().toString());

        // The owner's phone: confirmed, dialled, then the call's outcome becomes a follow-up.
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13910007919"));
        // A ResolveInfo is registered for this exact call intent so the package manager reports an
        // activity for it when the app dials.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(call, dialer);
        detail.findViewById(R.id.house_detail_bottom_contact_tv).performClick();
        // The confirmation appears later than the tap, so the wait looks for its sure button.
        HouseTests.await("the owner's phone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent dialled = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dialled.getAction());
        assertEquals("tel:13910007919", dialled.getDataString());
        // After dialling, the latest dialog offers call outcomes; phone_layout picks the one the
        // server then stores as the follow-up 没打通电话.
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_layout).performClick();
        HouseTests.await("the follow-up", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The follow row shows recent and total counts; after this follow-up it reads
                // 近7天1条/共3条.
                return "近7天1条/共3条".equals(text(detail, R.id.house_source_detail_layout_follow_tv));
            }
        });
        assertEquals("没打通电话", HouseTests.call(HouseTests.api().getFollowList("5001", 20, 1)).data.voList.get(0).content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
