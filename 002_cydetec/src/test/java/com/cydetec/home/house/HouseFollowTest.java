/*
 * Covers follow-ups in two cases that share the write helper. The first opens the follow list of
 * house 5011, sees two rows, and starts the add page for result. It submits one follow-up, passes
 * the add page's result back to the list by hand, and waits for three rows with the new one first.
 * The second opens the add page for house 5999, which the server refuses, and checks that the page
 * stays open with its text.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.show.AddHouseFollowActivity;
import com.cydetec.home.house.activity.detail.show.HouseFollowInformationActivity;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;
import com.cydetec.home.library.core.view.dialog.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Job 13: the follow-ups of a house, listed on the page the detail opens, and one written there.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseFollowTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void writtenFollowUpHeadsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseFollowInformationActivity.class);
        intent.putExtra("id", "5011");
        intent.putExtra("type", "1");
        Activity list = Robolectric.buildActivity(HouseFollowInformationActivity.class, intent).setup().get();
        HouseTests.awaitContent(list);
        final ListView rows = (ListView) list.findViewById(R.id.list);
        // House 5011 starts with two follow-ups.
        assertEquals(2, rows.getAdapter().getCount());

        list.findViewById(R.id.btn_write_follow).performClick();
        ShadowActivity.IntentForResult write = shadowOf(list).getNextStartedActivityForResult();
        Activity add = Robolectric.buildActivity(AddHouseFollowActivity.class, write.intent).setup().get();
        write(add);
        HouseTests.awaitFinish(add);
        // The two activities are built apart, so the add page's result code and intent are handed
        // to the list explicitly; the list then loads again.
        shadowOf(list).receiveResult(write.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        HouseTests.await("the new follow-up", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() == 3;
            }
        });
        // The new follow-up sits at position 0, ahead of the two older rows, with the type, text
        // and user asserted below.
        HouseFollowInfoVo first = (HouseFollowInfoVo) rows.getAdapter().getItem(0);
        assertEquals("面谈", first.followType);
        assertEquals("业主同意周六看房", first.content);
        assertEquals("王芳", first.userName);
    }

    /** The server refuses it (the house is gone): the page stays with what was written. */
    @Test
    public void aRefusedFollowUpKeepsThePageAndItsText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHouseFollowActivity.class);
        intent.putExtra("houseId", "5999");
        final Activity add = Robolectric.buildActivity(AddHouseFollowActivity.class, intent).setup().get();
        write(add);
        HouseTests.await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal arrives as a toast carrying the server's message, after the request
                // is answered.
                return "房源不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(add.isFinishing());
        assertEquals("业主同意周六看房", ((EditText) add.findViewById(R.id.et_content)).getText().toString());
    }

    /** Picks 面谈, writes the follow-up and submits it. */
    private static void write(Activity add) {
        // The follow-way row opens the list of ways.
        add.findViewById(R.id.rl_follow_way).performClick();
        HouseTests.await("follow ways", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The follow-way list opens asynchronously; picking before it is the latest dialog
                // would search the wrong one.
                return ShadowDialog.getLatestDialog() instanceof BaseDialog;
            }
        });
        HouseTests.pick("面谈");
        ((EditText) add.findViewById(R.id.et_content)).setText("业主同意周六看房");
        // The right button submits the type and text just entered.
        add.findViewById(R.id.right).performClick();
    }
}
