/*
 * Drives the base info page of a house the way the detail opens it. The first test edits the area
 * by typing, the room count by dragging a wheel in a dialog, and the owner name. It then confirms
 * the owner dialog, saves, and reads the house back from the server. The second test clears the
 * orientation and checks that saving is refused with a toast while the page stays open. open()
 * builds the page and waits for its content, and drag() feeds touch events slowly enough that the
 * wheel settles instead of flinging.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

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
    public void editedRoomsAreaAndOwnerNameAreSaved() {
        Activity activity = open("5009");
        ((EditText) activity.findViewById(R.id.et_house_area_view)).setText("101.5");
        // One room more on the room wheel: dragged up by one item and let go.
        activity.findViewById(R.id.house_type_layout).performClick();
        // The wheel dialog is shown through the main looper, so the looper is idled before the
        // latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        Dialog wheels = ShadowDialog.getLatestDialog();
        View room = wheels.findViewById(R.id.dialog_wheel_house_layout_room_wp);
        // The drag runs from the wheel's centre upward by a third of its height. For a wheel 300
        // px tall it goes from y 150 to y 50.
        drag(room, room.getHeight() / 2f, room.getHeight() / 2f - room.getHeight() / 3f);
        // Advancing the looper by one second lets the wheel finish settling on its new item before
        // the choice is confirmed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        wheels.findViewById(R.id.dialog_title_layout_sure_btn).performClick();
        ((EditText) activity.findViewById(R.id.et_name)).setText("钱先生");
        activity.findViewById(R.id.commit_view).performClick();
        // The page asks to confirm the owner's numbers first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        HouseTests.awaitFinish(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HouseModifyVo saved = HouseTests.call(HouseTests.api().getHouseBaseDetail("5009")).data;
        assertEquals("101.5", saved.houseInfo.size);
        // Four bedrooms is the count expected after the one-item drag.
        assertEquals(4, saved.houseInfo.bedroomAmount);
        assertEquals("钱先生", saved.ownerInfo.name);
    }

    @Test
    public void anOrientationUnpickedToNoneIsRefused() {
        Activity activity = open("5017");
        activity.findViewById(R.id.house_orenation_layout).performClick();
        // The assertion below shows that picking 西 in this dialog clears the field, so the row is
        // toggled off rather than chosen.
        HouseTests.pick("西");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_house_toward)).getText().toString());
        activity.findViewById(R.id.commit_view).performClick();
        // The refusal shows the page's own string resource as a toast, and the page does not
        // finish.
        assertEquals(activity.getString(R.string.house_plz_choose_house_towards), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The base info page of the house, as the detail opens it, once loaded. */
    private static Activity open(String houseId) {
        // The houseId extra is the only input the page is given, as in the other house tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseModifyInfoActivity.class);
        intent.putExtra("houseId", houseId);
        Activity activity = Robolectric.buildActivity(HouseModifyInfoActivity.class, intent).setup().get();
        HouseTests.awaitContent(activity);
        return activity;
    }

    /** A slow drag (no fling) along y, held still before it is let go. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares one down time, and each event time is offset from it, so the view
        // sees a single gesture.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // There are ten moves, 100 ms apart, each covering a tenth of the distance. Move i = 5
        // comes at time + 500 at the halfway y.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // A last move at toY, 500 ms after the tenth, holds the finger still, so the velocity at
        // release is near zero and the gesture does not fling.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1500, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1600, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
