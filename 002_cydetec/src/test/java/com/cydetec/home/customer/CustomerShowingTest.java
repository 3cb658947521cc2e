package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.awaitContent;
import static com.cydetec.home.customer.CustomerTests.awaitFinish;
import static com.cydetec.home.customer.CustomerTests.click;
import static com.cydetec.home.customer.CustomerTests.containsText;
import static com.cydetec.home.customer.CustomerTests.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.activity.CustomerDoFollowActivity;
import com.cydetec.home.customer.activity.CustomerFollowDetailActivity;
import com.cydetec.home.customer.activity.SearchAgentActivity;
import com.cydetec.home.house.activity.select.HouseSelectSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Job 25: a showing recorded from the customer's detail, with a house picked through job 20, a
 * companion found by the colleague search, and its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerShowingTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void showingWithAPickedHouseShowsInTheTrailAndItsDetail() {
        CustomerDetailActivity detail = CustomerDetailTest.open(CustomerTests.addCustomer("吴磊", CustomerTests.newPhone()));
        click(detail.findViewById(R.id.tv_ludaikan));
        ShadowActivity.IntentForResult showingIntent = shadowOf(detail).getNextStartedActivityForResult();
        ActivityController<CustomerDoFollowActivity> controller =
                Robolectric.buildActivity(CustomerDoFollowActivity.class, showingIntent.intent).setup();
        final CustomerDoFollowActivity showing = controller.get();

        // Job 20: search houses, tick the first, done: the houses come back to this screen.
        click(showing.findViewById(R.id.iv_add_house_center));
        Intent select = shadowOf(showing).getNextStartedActivity();
        final HouseSelectSearchActivity houses = Robolectric.buildActivity(HouseSelectSearchActivity.class, select).setup().get();
        EditText keyword = (EditText) houses.findViewById(R.id.house_select_layout_search_et);
        keyword.setText("望京");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("houses found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) houses.findViewById(R.id.list);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        ListView list = (ListView) houses.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(houses.findViewById(R.id.house_select_grouped_complete_button));
        controller.newIntent(shadowOf(houses).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) showing.findViewById(R.id.rv_recycler);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        View row = rows.getChildAt(0);

        click(showing.findViewById(R.id.tv_today));
        pickTime(showing.findViewById(R.id.tv_start_time), 9, 3);
        pickTime(showing.findViewById(R.id.tv_end_time), 10, 0);
        assertEquals("9:30", ((TextView) showing.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("10:00", ((TextView) showing.findViewById(R.id.tv_end_time)).getText().toString());

        click(row.findViewById(R.id.rl_show_feedback));
        awaitDialogWith("满意，有意向");
        pick("满意，有意向");

        // The store's colleagues are offered; "添加更多" searches all colleagues.
        click(row.findViewById(R.id.rl_show_companion));
        final Dialog companions = awaitDialogWith("李强");
        click(companions.findViewById(R.id.self_design));
        ShadowActivity.IntentForResult searchIntent = shadowOf(showing).getNextStartedActivityForResult();
        final SearchAgentActivity search = Robolectric.buildActivity(SearchAgentActivity.class, searchIntent.intent).setup().get();
        ((EditText) search.findViewById(R.id.mine_contact_search_et)).setText("李");
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.mine_contact_search_recyclerview);
        await("colleagues found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return found.getAdapter().getItemCount() == 1;
            }
        });
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1000);
        click(found.getChildAt(0));
        assertTrue(search.isFinishing());
        shadowOf(showing).callOnActivityResult(searchIntent.requestCode, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        click(companions.findViewById(R.id.submit));
        assertEquals("李强", ((TextView) row.findViewById(R.id.tv_show_companion_result)).getText().toString());

        click(row.findViewById(R.id.ll_show_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edittext)).setText("喜欢南向");
        click(remark.findViewById(R.id.submit));

        click(showing.findViewById(R.id.btn_add_complete));
        awaitFinish(showing);
        assertEquals(Activity.RESULT_OK, shadowOf(showing).getResultCode());

        // By request code: the houses came back through an intent of the same screen.
        shadowOf(detail).callOnActivityResult(showingIntent.requestCode, Activity.RESULT_OK, null);
        CustomerDetailTest.awaitTrail(detail, "带看1套房源");
        final ListView trail = (ListView) detail.findViewById(R.id.list);
        trail.measure(0, 0);
        trail.layout(0, 0, 1080, 4000);
        View seeHouses = null;
        for (int i = 0; i < trail.getChildCount() && seeHouses == null; i++) {
            View see = trail.getChildAt(i).findViewById(R.id.tv_see_house_more);
            seeHouses = see != null && see.getVisibility() == View.VISIBLE ? see : null;
        }
        click(seeHouses);
        CustomerFollowDetailActivity showingDetail = Robolectric.buildActivity(CustomerFollowDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        awaitContent(showingDetail);
        View content = showingDetail.findViewById(R.id.rv_recycler);
        content.measure(0, 0);
        content.layout(0, 0, 1080, 4000);
        assertTrue(containsText(content, "满意，有意向"));
        assertTrue(containsText(content, "李强"));
        assertTrue(containsText(content, "喜欢南向"));
    }

    /** Sets the hour and the minute step (of ten minutes) in the time picker the view opens. */
    private static void pickTime(View timeView, int hour, int minuteStep) {
        click(timeView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.number_picker)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.number_picker_2)).setValue(minuteStep);
        click(picker.findViewById(R.id.submit));
    }

    private static Dialog awaitDialogWith(final String text) {
        await("a dialog with " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && containsText(dialog.getWindow().getDecorView(), text);
            }
        });
        return ShadowDialog.getLatestDialog();
    }
}
