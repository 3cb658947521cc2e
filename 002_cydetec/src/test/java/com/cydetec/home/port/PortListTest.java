/*
 * Logs in and adds ten two-room sale houses through HouseSourceApi, so the agent has 21 materials.
 * It then opens the all-materials screen, checks that the first page holds 20 rows and that
 * scrolling to the end loads the 21st. It picks the second option of the 户型 filter popup and
 * expects five one-room rows. It then opens my publications, clicks refresh on the first row and
 * checks both the row's text and the server's updateTime. The helpers count only MatrialInfoListVo
 * items of an adapter, and layOut gives views a fixed 1080×1920 layout, so that their children
 * exist for getChildAt and clicks.
 */
package com.cydetec.home.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.port.activity.PortMaterialActivity;
import com.cydetec.home.port.activity.PortMaterialMineActivity;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.model.MatrialInfoListVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Job 33: all materials (paged, narrowed by a filter of the server's options) and my
 * publications, where refreshing a publication moves its time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortListTest {

    @Test
    public void materialsPageAndFilterAndAPublicationIsRefreshed() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        // Ten more two-room sale houses of the agent: 21 materials, more than a page of 20.
        String[] addresses = {"SH0100", "SH0101", "SH0102", "SH0103", "SH0104", "SH0105", "SH0025", "SH0026", "SH0027", "SH0028"};
        HouseSourceApi houses = ServiceGenerator.createService(HouseSourceApi.class);
        for (String address : addresses) {
            // StartTests.call returns the server's answer, so all ten houses exist before the list
            // loads.
            StartTests.call(houses.loadHouseAdd(1, address, 2, 1, 1, 1, "89", "S", "5000000", null, null, null,
                    null, null, "A", null, "业主", "13900000000", null, null, null, null, null));
        }

        Activity all = StartTests.start(new Intent(RuntimeEnvironment.getApplication(), PortMaterialActivity.class));
        // The first load stops at a page of 20, one short of the 21 materials.
        ListView materials = awaitRows(all, 20);
        // Reaching the last row and coming to rest there makes the screen fetch the next page,
        // which brings the count to 21.
        scrollToEnd(materials);
        awaitRows(all, 21);

        // 户型: 一室, the agent's five one-room houses.
        ViewGroup tabs = (ViewGroup) all.findViewById(R.id.title_container);
        tabs.getChildAt(2).performClick();
        // The filter's options are shown in a popup window, so they are found through the latest
        // popup rather than the activity.
        RecyclerView options = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerview);
        // The popup's RecyclerView has no children until it is measured and laid out here.
        layOut(options);
        options.getChildAt(1).performClick();
        // Each filtered row must have one bedroom; its name is the assertion message, so a failure
        // shows which material broke the rule.
        for (MatrialInfoListVo material : rows(awaitRows(all, 5))) {
            assertEquals(material.name, 1, material.bedroomCount);
        }

        // My publications: the published one is refreshed.
        Activity mine = StartTests.start(new Intent(RuntimeEnvironment.getApplication(), PortMaterialMineActivity.class));
        ListView publications = awaitRows(mine, 2);
        // Lays the list out so its first row exists as a child view to read and click.
        layOut(publications);
        View published = publications.getChildAt(0);
        assertTrue(StartTests.texts(published).toString(), StartTests.texts(published).contains("双榆树东里 南.."));
        // my_fabu_house_view is the row's refresh action; refreshing moves the publication's time
        // to now.
        published.findViewById(R.id.my_fabu_house_view).performClick();
        // Polls until the list shows the time text "刚刚" for the refreshed row.
        awaitText(publications, "发布时间：刚刚");
        // Fetches the first page of 20 from the server with an empty filter map, so the check does
        // not depend on the screen's own data.
        MatrialInfoListVo refreshed = StartTests.call(ServiceGenerator.createService(PortApi.class)
                .getInfoList(1, 20, Collections.<String, String>emptyMap())).data.voList.get(0);
        assertEquals("60001", refreshed.id);
        // The server's updateTime must begin with today's date in yyyy-MM-dd form, taken from the
        // test machine's clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), refreshed.updateTime.substring(0, 10));
    }

    /** Waits for the screen's list to hold the count of rows; gives the list. */
    private static ListView awaitRows(final Activity screen, final int count) {
        StartTests.await(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) screen.findViewById(R.id.list);
                // Before the screen inflates its list or sets an adapter both are null, so these
                // are checked before rows are counted.
                return list != null && list.getAdapter() != null && rows(list).size() == count;
            }
        });
        return (ListView) screen.findViewById(R.id.list);
    }

    private static List<MatrialInfoListVo> rows(ListView list) {
        List<MatrialInfoListVo> rows = new ArrayList<>();
        // Items that are not MatrialInfoListVo, such as a footer's, are skipped, so the result is
        // only the materials.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MatrialInfoListVo) {
                rows.add((MatrialInfoListVo) adapter.getItem(i));
            }
        }
        return rows;
    }

    private static void awaitText(final ListView list, final String text) {
        StartTests.await(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Lays the list out again on each poll so the rows are rebound with the latest
                // data before their texts are read.
                layOut(list);
                return StartTests.texts(list).contains(text);
            }
        });
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    private static void scrollToEnd(ListView list) {
        // The selection is set to index getCount() - 1, that is, the adapter's last item.
        list.setSelection(list.getCount() - 1);
        layOut(list);
        // The screen's scroll listener is read from AbsListView's private field mOnScrollListener.
        // It is called with SCROLL_STATE_IDLE because no real scroll happens in the test; the
        // listener then reacts as if a scroll had come to rest at the end.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void layOut(View view) {
        // EXACTLY specs fix the size at 1080×1920 whatever the content asks for, so layouts are
        // the same on every run.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
