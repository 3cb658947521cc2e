/*
 * Drives home's business tab against the stubbed lead server. Twenty extra sale leads fill the
 * first page, and scrolling to the end loads the rest. A price filter from a pop-up and a source
 * filter from the more-filters page then narrow the list, and opening a row starts the detail and
 * greys its title. Each of the other three tabs is then checked for its first row. The class runs
 * with the tab host shadows from StartTests. Hidden tabs keep their views, so shown searches
 * visible views only, and awaitRows waits on the visible list's row count without its footers.
 */
package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.activity.BusinessDetailActivity;
import com.cydetec.home.business.activity.BusinessMoreFilterActivity;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.main.StartTests;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubs.server.BusinessArea;
import stubs.server.Servers;

/**
 * Job 27 (the red-point poll aside): home's business tab lists the leads of its four tabs, pages
 * on scrolling to the end, narrows the sale list by a pop-up filter and by the more-filters page,
 * and greys a row once it is opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartTests.RealTabHost.class, StartTests.RealTabSpec.class})
public class BusinessListTest {

    @Test
    public void tabsPagingFiltersAndABrowsedRow() throws Exception {
        // Twenty sale leads of type code 3, each priced at 2000000, are posted before home opens.
        // The first page then shows exactly 20 rows, and the next page brings 3 more, 23 in all.
        Servers servers = BusinessTests.setUp();
        for (int i = 1; i <= 20; i++) {
            JsonObject lead = new JsonObject();
            lead.addProperty("shangjiTypeCode", 3);
            lead.addProperty("postTitle", "新上 " + i);
            lead.addProperty("priceValue", "2000000");
            servers.area(BusinessArea.class).post(lead);
        }
        MainActivity home = BusinessTests.home();

        // The first page holds 20 rows; footer views are not counted.
        ListView list = awaitRows(home, 20);
        // Scrolling to the end triggers paging; the list must then hold 23 rows, and the last of
        // them is one of the stub's own leads.
        scrollToEnd(list);
        list = awaitRows(home, 23);
        assertEquals("和平里 一居 满五唯一", title(list, 22));

        // The filter tabs are searched among visible views only, because other business tabs hold
        // views with the same id.
        ViewGroup tabs = (ViewGroup) shown(home.getWindow().getDecorView(), R.id.title_container);
        tabs.getChildAt(1).performClick();
        // Tab 1 opens the price filter as a pop-up window, the latest one the application shadow
        // has recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView prices = (RecyclerView) popup.findViewById(R.id.recyclerview);
        // Nothing lays out the pop-up's RecyclerView, so it is measured and laid out by hand at
        // 1080 wide. Without this, getChildAt returns null.
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        prices.layout(0, 0, 1080, prices.getMeasuredHeight());
        assertEquals("500万以上", ((TextView) prices.getChildAt(3).findViewById(R.id.text)).getText().toString());
        // Choosing the price option above 5 million narrows the sale list to 2 rows, which drops
        // the leads posted above at 2000000.
        prices.getChildAt(3).performClick();
        list = awaitRows(home, 2);
        assertEquals("双榆树北里 三居室 学区房 急售", title(list, 1));

        tabs.getChildAt(3).performClick();
        // Tab 3 starts the more-filters page for a result; the test builds that page itself from
        // the started intent.
        Intent more = shadowOf(home).getNextStartedActivityForResult().intent;
        final Activity filters = Robolectric.buildActivity(BusinessMoreFilterActivity.class, more).setup().get();
        // The filter groups load asynchronously; a count of two groups means they have arrived.
        BusinessTests.await("the more filters", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) filters.findViewById(R.id.filter_group_list_view)).getCount() == 2;
            }
        });
        ListView groups = (ListView) filters.findViewById(R.id.filter_group_list_view);
        // Group 0's view is taken straight from the adapter. Its child 1 is a source option whose
        // text is checked before it is clicked.
        ViewGroup sources = (ViewGroup) groups.getAdapter().getView(0, null, groups).findViewById(R.id.flexboxlayout);
        assertEquals("赶集网", ((TextView) sources.getChildAt(1)).getText().toString());
        sources.getChildAt(1).performClick();
        // The right title button sets the page's result, which the test then hands back to home
        // itself through receiveResult.
        filters.findViewById(R.id.right).performClick();
        shadowOf(home).receiveResult(more, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // The source filter on top of the price filter leaves a single row.
        list = awaitRows(home, 1);
        assertEquals("双榆树北里 三居室 学区房 急售", title(list, 0));

        // Clicking the row must start the detail with the lead's id "30002". The title must then
        // take the main_text_sub colour, read from a fresh row view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30002", detail.getStringExtra("id"));
        assertEquals(home.getResources().getColor(R.color.main_text_sub),
                titleView(list, 0).getCurrentTextColor());

        // Each remaining tab's label paired with the title its first row must show; each list is
        // awaited at 2 rows.
        String[][] others = {{"出租", "望京花家地 精装两居 拎包入住"}, {"求购", "求购望京地区两居 预算300-400万"},
                {"求租", "求租望京一居 月租五千左右"}};
        for (String[] other : others) {
            tab((ViewGroup) home.findViewById(R.id.business_layout_title_bar), other[0]).performClick();
            assertEquals(other[0], other[1], title(awaitRows(home, 2), 0));
        }
        // a lead with a district and no business district shows the district alone
        ListView wanted = awaitRows(home, 2);
        assertEquals("东城", ((TextView) wanted.getAdapter().getView(1, null, wanted)
                .findViewById(R.id.business_item_location_tv)).getText().toString());
    }

    /** Each of the title bar's four tabs shows its whole title on the screen. */
    @Test
    public void theFourTabTitlesAreOnTheScreen() throws Exception {
        // Each title must have a width and be fully visible: its visible rectangle on screen must
        // be exactly as wide as the view, so a clipped title fails.
        BusinessTests.setUp();
        MainActivity home = BusinessTests.home();
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.business_layout_title_bar);
        Rect shown = new Rect();
        for (String text : new String[]{"出售", "出租", "求购", "求租"}) {
            View title = tab(bar, text).findViewById(R.id.title);
            assertTrue(text, title.getWidth() > 0 && title.getGlobalVisibleRect(shown)
                    && shown.width() == title.getWidth());
        }
    }

    /** Waits for the shown lead list to hold the number of rows, and gives it. */
    private static ListView awaitRows(final Activity home, final int rows) {
        // One-element array that hands the found list out of the Callable. The lookup is repeated
        // on each poll because a tab switch or filter can show a different list.
        final ListView[] list = new ListView[1];
        BusinessTests.await(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = (ListView) shown(home.getWindow().getDecorView(), R.id.list);
                // A null adapter means the list is not filled yet. Footers such as a loading row
                // are subtracted before the count is compared.
                return list[0] != null && list[0].getAdapter() != null
                        && list[0].getCount() - list[0].getFooterViewsCount() == rows;
            }
        });
        return list[0];
    }

    /** The row's title as the list draws it. */
    private static TextView titleView(ListView list, int row) {
        // Builds a new row view from the adapter on each call, so it reflects the adapter's
        // current data for that row.
        return (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.business_item_title_tv);
    }

    private static String title(ListView list, int row) {
        return titleView(list, row).getText().toString();
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    private static void scrollToEnd(ListView list) {
        // Selecting the last row does not lay out the rows by itself, so the list is measured and
        // laid out at 1080x1920. The idle scroll state is then sent straight to the list's own
        // listener, read through reflection from mOnScrollListener, because no real scroll ever
        // sends it.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The view of the id that is on screen (the hidden tabs' views are not). */
    private static View shown(View view, int id) {
        // A view that is not shown hides its whole subtree, so the search stops there. Otherwise
        // the first match in depth-first order is returned, or null.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title bar's tab of the text. */
    private static View tab(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Tabs are recognised by their TabsTitleBar.ViewHolder tag and matched on the exact
            // title; the search goes depth first into child groups.
            if (child.getTag() instanceof TabsTitleBar.ViewHolder && ((TabsTitleBar.ViewHolder) child.getTag()).getTitle().equals(text)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = tab((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
