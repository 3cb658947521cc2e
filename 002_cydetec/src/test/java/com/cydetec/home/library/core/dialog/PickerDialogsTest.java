/*
 * Exercises three dialogs on a bare activity that Robolectric builds: a choice dialog, a list
 * picker and a two-level wheel picker. Each test shows a dialog, sets a selection or taps confirm,
 * and checks through a captured array or list that the listener got the expected values and that
 * the dialog was dismissed. ShadowDialog.getLatestDialog reaches dialogs that the helpers show
 * without returning them.
 */
package com.cydetec.home.library.core.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.customer.dialog.CustomerWheelDataWrapper;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.WheelView;
import com.cydetec.home.library.core.view.dialog.WheelChooseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void alertShowsItsIconAndHandsThePositiveClickToItsListener() {
        // One-element arrays let the anonymous listeners write results that the test reads
        // afterwards; -1 marks that no click arrived.
        final int[] clicked = {-1};
        DialogUtils.showChoiceDialog(activity, "删除这条跟进？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicked[0] = which;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_icon).getVisibility());

        dialog.findViewById(R.id.btn_sure).performClick();

        // The sure button reports BUTTON_POSITIVE and also dismisses the dialog.
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listPickerHandsTheChosenItemToItsCallback() {
        final Object[] chosen = new Object[2];
        // Starts at index 1; the wheel is then moved to index 2, so the result differs from the
        // initial selection.
        new ListPickerDialogBuilder(activity)
                .setTitle("楼层")
                .setData(Arrays.asList("低楼层", "中楼层", "高楼层"))
                .setInitSelected(1)
                .setListPickerCallback(new ListPickerDialogBuilder.ListPickerCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComfirm(String value, int index) {
                        chosen[0] = value;
                        chosen[1] = index;
                    }
                })
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelview)).setSeletion(2);
        // Idling the main looper runs any work posted by the selection change before submit reads
        // the wheel.
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.submit).performClick();

        // Value and index both come from the wheel's final position: index 2 is the third entry,
        // "高楼层".
        assertEquals("高楼层", chosen[0]);
        assertEquals(2, chosen[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wheelChooseDialogHandsTheGroupAndChildToItsListener() {
        DialogItemBean buy = new DialogItemBean("1", "买房");
        buy.next = Arrays.asList(new DialogItemBean("11", "一居"), new DialogItemBean("12", "两居"));
        DialogItemBean rent = new DialogItemBean("2", "租房");
        rent.next = Arrays.asList(new DialogItemBean("21", "整租"), new DialogItemBean("22", "合租"),
                new DialogItemBean("23", "短租"));
        // The wrapper holds two groups with their children in next; initViewData runs after
        // setOriginData to build the lists the wheels show.
        CustomerWheelDataWrapper wrapper = new CustomerWheelDataWrapper();
        wrapper.setOriginData(Arrays.asList(buy, rent));
        wrapper.initViewData();
        final List<int[]> chosen = new ArrayList<>();

        WheelChooseDialog dialog = new WheelChooseDialog(activity, wrapper, "需求");
        dialog.setOnoptionsSelectListener(new WheelChooseDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int[] options) {
                chosen.add(options);
            }
        });
        dialog.show();
        // {1, 2} picks the second group and its third child; it is set after show.
        dialog.setSelectOptions(new int[]{1, 2});
        dialog.findViewById(R.id.btn_confirm).performClick();

        // Exactly one array is delivered for the one confirm click.
        assertEquals(1, chosen.size());
        assertArrayEquals(new int[]{1, 2}, chosen.get(0));
        // Confirms that position {1, 2} maps to the third child of the second group in the
        // wrapper's data.
        assertEquals("短租", wrapper.getChildListBean(1).get(2).value);
        assertFalse(dialog.isShowing());
    }
}
