/*
 * Records a showing end to end. It goes from the customer detail to the showing screen and through
 * the house search to pick two houses. It then sets the date, times, feedback, a companion and a
 * remark, posts the showing, and opens its detail from the trail. Screens opened above the detail
 * are kept as controllers in a list that route updates the way Android's launch modes would, so an
 * intent returning to an open screen reaches it through newIntent. Results from screens started
 * for a result are delivered by hand, under the request code each start recorded.
 */
package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.awaitContent;
import static com.cydetec.home.customer.CustomerTests.awaitFinish;
import static com.cydetec.home.customer.CustomerTests.click;
import static com.cydetec.home.customer.CustomerTests.containsText;
import static com.cydetec.home.customer.CustomerTests.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 25: a showing recorded from the customer's detail, with two houses picked through job 20, a
 * companion found by the colleague search, and its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerShowingTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void showingWithPickedHousesShowsInTheTrailAndItsDetail() throws Exception {
        CustomerDetailActivity detail = CustomerDetailTest.open(CustomerTests.addCustomer("吴磊", CustomerTests.newPhone()));
        // Holds the screens opened above the detail, bottom first. The detail itself is not in
        // this list.
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        click(detail.findViewById(R.id.tv_ludaikan));
        ShadowActivity.IntentForResult showingIntent = shadowOf(detail).getNextStartedActivityForResult();
        final CustomerDoFollowActivity showing = (CustomerDoFollowActivity) route(stack, showingIntent.intent);

        // Job 20: search houses, tick two, done: the houses come to this customer's showing screen.
        click(showing.findViewById(R.id.iv_add_house_center));
        // The house search is a new screen pushed above the showing screen.
        final HouseSelectSearchActivity houses = (HouseSelectSearchActivity) route(stack, shadowOf(showing).getNextStartedActivity());
        EditText keyword = (EditText) houses.findViewById(R.id.house_select_layout_search_et);
        keyword.setText("望京");
        // Searched once the screen has taken the typed text (its throttle shows the clear icon).
        final View clear = houses.findViewById(R.id.house_select_layout_clear_iv);
        // Waits for the clear icon, the sign that the throttled input has taken the text, before
        // sending the search action.
        await("the typed text taken", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return clear.getVisibility() == View.VISIBLE;
            }
        });
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // More than one row is needed because two houses are ticked below.
        await("houses found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) houses.findViewById(R.id.list);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        ListView list = (ListView) houses.findViewById(R.id.list);
        // Each click passes a freshly made row view, its position, and an id equal to that
        // position.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(houses.findViewById(R.id.house_select_grouped_complete_button));
        // Completing the pick starts the showing screen again. Since that screen is not on top,
        // assertSame holds only if the manifest gives it singleTask, and routing then finishes the
        // search screen above it.
        assertSame(showing, route(stack, shadowOf(houses).getNextStartedActivity()));
        assertTrue(houses.isFinishing());
        RecyclerView rows = (RecyclerView) showing.findViewById(R.id.rv_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Measuring with unspecified specs and then laying out gives the house list its row views.
        // The first row is kept for the feedback, companion and remark steps.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        View row = rows.getChildAt(0);

        click(showing.findViewById(R.id.tv_today));
        // The minute picker counts in steps of ten minutes, so step 3 gives 9:30 and step 0 gives
        // 10:00.
        pickTime(showing.findViewById(R.id.tv_start_time), 9, 3);
        pickTime(showing.findViewById(R.id.tv_end_time), 10, 0);
        assertEquals("9:30", ((TextView) showing.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("10:00", ((TextView) showing.findViewById(R.id.tv_end_time)).getText().toString());

        click(row.findViewById(R.id.rl_show_feedback));
        awaitDialogWith("满意，有意向");
        pick("满意，有意向");
        // Lays the list out again before reaching the second row, so its children reflect the
        // adapter after the first feedback was set.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        click(rows.getChildAt(1).findViewById(R.id.rl_show_feedback));
        awaitDialogWith("满意，有意向");
        pick("满意，有意向");

        // The store's colleagues are offered; "添加更多" searches all colleagues.
        click(row.findViewById(R.id.rl_show_companion));
        // Waiting for a known colleague's name makes sure the offered list has loaded before the
        // more button is used.
        final Dialog companions = awaitDialogWith("李强");
        click(companions.findViewById(R.id.self_design));
        ShadowActivity.IntentForResult searchIntent = shadowOf(showing).getNextStartedActivityForResult();
        final SearchAgentActivity search = Robolectric.buildActivity(SearchAgentActivity.class, searchIntent.intent).setup().get();
        ((EditText) search.findViewById(R.id.mine_contact_search_et)).setText("李");
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.mine_contact_search_recyclerview);
        await("colleagues found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Typing one character must narrow the results to exactly one colleague.
                return found.getAdapter().getItemCount() == 1;
            }
        });
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1000);
        // Tapping the result finishes the search screen. Its result code and intent are then
        // passed to the showing screen under the request code it started the search with.
        click(found.getChildAt(0));
        assertTrue(search.isFinishing());
        shadowOf(showing).callOnActivityResult(searchIntent.requestCode, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The companion dialog is submitted only after the result has arrived, so the picked
        // colleague becomes the row's companion.
        click(companions.findViewById(R.id.submit));
        assertEquals("李强", ((TextView) row.findViewById(R.id.tv_show_companion_result)).getText().toString());

        click(row.findViewById(R.id.ll_show_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edittext)).setText("喜欢南向");
        click(remark.findViewById(R.id.submit));

        // With the houses, times and choices set, completing posts the showing and must finish
        // with RESULT_OK.
        click(showing.findViewById(R.id.btn_add_complete));
        awaitFinish(showing);
        assertEquals(Activity.RESULT_OK, shadowOf(showing).getResultCode());

        // By request code: the showing screen that the detail started is the one that posted.
        shadowOf(detail).callOnActivityResult(showingIntent.requestCode, Activity.RESULT_OK, null);
        // The trail entry counts the two houses picked above.
        CustomerDetailTest.awaitTrail(detail, "带看2套房源");
        final ListView trail = (ListView) detail.findViewById(R.id.list);
        trail.measure(0, 0);
        // A tall layout gives the trail enough laid-out rows to include the showing's row.
        trail.layout(0, 0, 1080, 4000);
        View seeHouses = null;
        // Takes the first laid-out row whose see-houses link exists and is visible. Header rows
        // and other entries either lack it or hide it.
        for (int i = 0; i < trail.getChildCount() && seeHouses == null; i++) {
            View see = trail.getChildAt(i).findViewById(R.id.tv_see_house_more);
            seeHouses = see != null && see.getVisibility() == View.VISIBLE ? see : null;
        }
        click(seeHouses);
        // The showing's detail is built from the intent that link started, and it must show all
        // three choices made for the first house.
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

    /**
     * Routes an intent that the top screen started, among the screens opened above the customer's
     * detail (bottom first), as Android does for the launch mode that the manifest declares for its
     * screen: singleTask hands it to the open screen of that class and finishes the screens above;
     * singleTop hands it to that screen only when it is on top; otherwise a new screen opens.
     * Returns the screen that got it.
     */
    private static Activity route(List<ActivityController<? extends Activity>> stack, Intent intent)
            throws PackageManager.NameNotFoundException, ClassNotFoundException {
        // The launch mode comes from the manifest entry of the intent's target class.
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        // Searches from the top so the nearest open screen of the class wins. singleTask accepts a
        // match at any depth, singleTop only the top one, because the && binds before the ||.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> open = stack.get(i);
            if (open.get().getClass().getName().equals(intent.getComponent().getClassName())
                    && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)) {
                // Removes and finishes the screens above the match, as singleTask clears them.
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).get().finish();
                }
                // The matched screen receives the intent through newIntent instead of being
                // rebuilt.
                open.newIntent(intent);
                return open.get();
            }
        }
        // With no match, or in the standard mode, builds a new screen of the intent's class, sets
        // it up and pushes it on top.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        return stack.get(stack.size() - 1).get();
    }

    /** Sets the hour and the minute step (of ten minutes) in the time picker the view opens. */
    private static void pickTime(View timeView, int hour, int minuteStep) {
        // The picker opens as the latest dialog after the tap. Its two number pickers hold the
        // hour and the minute step, and submit writes them into the view.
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
                // The dialog must be showing and carry the text somewhere in its decor view, so a
                // dismissed or still-empty dialog keeps the wait polling.
                return dialog != null && dialog.isShowing() && containsText(dialog.getWindow().getDecorView(), text);
            }
        });
        // Returns the latest dialog, which is the one the wait matched as long as no other dialog
        // opened since.
        return ShadowDialog.getLatestDialog();
    }
}
