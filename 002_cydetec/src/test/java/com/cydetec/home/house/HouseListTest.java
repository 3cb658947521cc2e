/*
 * Drives the house tab inside MainActivity. It waits for the first page of the sale list, drags
 * until paging loads the rest, and switches to rent and back. It then narrows the sale list with a
 * filter popup and the more-filter activity, and opens a row's detail. The helpers find the list
 * currently shown, wait for a given row count ending in a known house, and drag slowly so the list
 * scrolls without a fling.
 */
package com.cydetec.home.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.activity.source.HouseMoreFilterActivity;
import com.cydetec.home.house.view.source.HouseSourceFragment;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/**
 * Job 10: the house tab as home shows it: the sale list paged, the rent tab, a filter tab and more
 * filters narrowing the sale list, a row opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class HouseListTest {

    @Before
    public void setUp() throws Exception {
        HouseTests.setUp();
    }

    @Test
    public void listsPageFilterAndOpenTheDetail() {
        // The house tab is then chosen by its tag, the fragment class name.
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag(HouseSourceFragment.class.getName());
        final View tab = home.findViewById(android.R.id.tabcontent);
        // The first page holds 20 rows, the last being 回龙观新村.
        awaitRows(tab, 20, "回龙观新村");

        // Scrolled to its end, the sale list loads its next page: all 24 sale houses.
        for (int i = 0; i < 40 && list(tab).getAdapter().getCount() < 24; i++) {
            // A single drag may not reach the end; up to 40 are tried, stopping once all 24 rows
            // are loaded.
            dragUp(list(tab));
        }
        awaitRows(tab, 24, "团结湖北里");

        HouseTests.tap(tab, "租赁");
        awaitRows(tab, 6, "团结湖北里");
        HouseTests.tap(tab, "买卖");

        // A filter tab: two bedrooms.
        HouseTests.tap(tab, "户型");
        // The room filter opens as a popup window, so its option is tapped in the popup's content
        // view.
        HouseTests.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "二室");
        awaitRows(tab, 2, "中关村南区");

        // More filters: grade B.
        HouseTests.tap(tab, "筛选");
        // The more-filter page is started for result and built from that intent.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(HouseMoreFilterActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(HouseMoreFilterActivity.class, request.intent).setup().get();
        HouseTests.awaitContent(more);
        HouseTests.tap(more.getWindow().getDecorView(), "B级");
        more.findViewById(R.id.right).performClick();
        // Its result is passed back by hand; the sale list then narrows to the single B grade
        // house.
        shadowOf(home).receiveResult(request.intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        awaitRows(tab, 1, "中关村南区");

        // The row opens its detail.
        ListView list = list(tab);
        // Clicking the first row starts the detail with that row's house id, 5004.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5004", detail.getStringExtra("houseId"));
    }

    /** Waits for the shown list to hold the number of rows, the last showing the text. */
    private static void awaitRows(final View tab, final int rows, final String last) {
        HouseTests.await(rows + " rows down to " + last, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = list(tab);
                // The adapter count includes footers, so a count of 21 with one loading footer
                // means 20 rows; the last row is made through getView so it can be checked even
                // when off screen.
                return list != null && list.getAdapter() != null
                        && rows == list.getAdapter().getCount() - list.getFooterViewsCount()
                        && HouseTests.findText(list.getAdapter().getView(rows - 1, null, list), last) != null;
            }
        });
    }

    /** The house list shown under the view. */
    private static ListView list(View view) {
        // isShown skips the lists of hidden tabs, so the search returns the list of the current
        // tab.
        if (view.getId() == R.id.list && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A slow drag of the finger up the list, held still before it is let go. */
    private static void dragUp(View view) {
        long time = SystemClock.uptimeMillis();
        // On a list 1000 pixels tall the finger goes from 900 to 100 in ten moves of 80 pixels, 50
        // ms apart.
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        float to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // Holding still at the top until 1500 ms before lifting at 1600 leaves little velocity, so
        // the list stops about where the finger does.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1500, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1600, MotionEvent.ACTION_UP, x, to, 0));
        // The condition is always true, so the wait ends at its first check.
        HouseTests.await("the list at rest", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
    }
}
