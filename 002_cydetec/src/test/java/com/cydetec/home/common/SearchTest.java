/*
 * Drives the search screen from the house, customer, business and port entry points. Each
 * SearchActivity is opened by SearchActivity.start from a bare host activity, with a SearchOption
 * built the way that tab builds it. Most tests log in, type a keyword, and then either pick the
 * first suggestion or submit from the keyboard. They then read the result count and check that
 * clearing the box puts the search at the top of the history. Every helper follows one pattern:
 * perform a UI action, then poll with SharedTests.await, which idles the main looper in 10 ms
 * steps, until a visible sign of the result appears.
 */
package com.cydetec.home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.fragment.CustomerMainFragment;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.port.fragment.PortGroupedFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The search screen from each tab (jobs 11, 22, 28, 34): suggestions, results with their count,
 * and the kept history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void houseSearchPicksACommunityAndKeepsIt() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
        // As the house tab builds it, on its sale list.
        List<SearchOption.Type> types = new ArrayList<>();
        // Only the first type passes true; the last test uses a list where every type passes
        // false.
        types.add(new SearchOption.Type(1, "买卖", "请输入小区名称", true));
        types.add(new SearchOption.Type(2, "租赁", "请输入小区名称", false));
        // open returns the SearchActivity started from the intent, not the host activity.
        SearchActivity search = open(new SearchOption(SearchOption.From.House, types));

        // type waits only until the text is taken; the suggestions arrive later, so awaitList
        // polls for them.
        type(search, "望京");
        pick(awaitList(search, R.id.lv_search_result));
        // Only a positive count is required here, because the exact number depends on the server's
        // data.
        assertTrue(awaitCount(search, "套房源") > 0);
        // assertHistory clicks the clear icon, and emptying the box is what shows the history
        // list.
        assertHistory(search, "望京");
    }

    @Test
    public void managersSearchOfABrokerListsTheBrokersCustomersOfTheTab() throws Exception {
        StartTests.storeLogin(SharedTests.MANAGER, SharedTests.MANAGER_PASSWORD);
        // As the customer tab builds it for a manager, on its rent list.
        List<SearchOption.Type> types = new ArrayList<>();
        types.add(new SearchOption.Type(CustomerMainFragment.CustomerManagerSearchType.CUSTOMER, "客源",
                "请输入客户姓名或手机号后4位", true));
        types.add(new SearchOption.Type(CustomerMainFragment.CustomerManagerSearchType.BROKER, "经纪人",
                "请输入经纪人姓名或手机号后4位", false));
        SearchActivity search = open(new SearchOption(SearchOption.From.Customer, types,
                CustomerMainFragment.CustomerType.RENT));

        // Position 1 is the BROKER type, the second in the list above; chooseType empties the box,
        // so the typing must come after it.
        chooseType(search, 1);
        type(search, "王");
        final SearchActivity screen = search;
        // Broker suggestions appear in a RecyclerView, not the ListView that awaitList expects, so
        // they are polled here inline.
        SharedTests.await("broker suggestions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) screen.findViewById(R.id.customer_suggestion_layout_list);
                return list != null && list.getAdapter().getItemCount() > 0;
            }
        });
        RecyclerView brokers = (RecyclerView) search.findViewById(R.id.customer_suggestion_layout_list);
        // A RecyclerView creates no children until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        layOut(brokers);
        brokers.getChildAt(0).performClick();
        // The expected total is fetched straight from CustomerNetApi, filtered by the broker's id
        // and the rent type, so the screen's count must equal the server's own total.
        Map<String, String> broker = new HashMap<>();
        broker.put("brokerUcId", "10001");
        int rentOfBroker = SharedTests.call(ServiceGenerator.createService(CustomerNetApi.class)
                .getManagerCustomerList(CustomerMainFragment.CustomerType.RENT, 1, 1, 100, broker)).data.total;
        // Without this check, a zero total on both sides would make the equality below pass with
        // nothing listed.
        assertTrue(rentOfBroker > 0);
        assertEquals(rentOfBroker, awaitCount(search, "个客户"));
        // The history entry holds the picked broker's full name, not just the single typed
        // character.
        assertHistory(search, "王芳");
    }

    @Test
    public void leadSearchOfATypedKeyword() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
        // As the business tab builds it, on its sale leads.
        List<SearchOption.Type> types = new ArrayList<>();
        // The type ids come from BusinessType's values, one per lead tab, and only the sale type
        // is preselected.
        types.add(new SearchOption.Type(BusinessType.CHUSHOU.getTypeValue(), "出售", "请输入小区名称", true));
        types.add(new SearchOption.Type(BusinessType.CHUZU.getTypeValue(), "出租", "请输入小区名称", false));
        types.add(new SearchOption.Type(BusinessType.QIUGOU.getTypeValue(), "求购", "请输入小区名称", false));
        types.add(new SearchOption.Type(BusinessType.QIUZU.getTypeValue(), "求租", "请输入小区名称", false));
        SearchActivity search = open(new SearchOption(SearchOption.From.Business, types));

        type(search, "望京");
        EditText box = (EditText) search.findViewById(R.id.common_search_layout_search_et);
        // No suggestion is picked here: the keyboard's search action submits the typed text itself
        // as the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(awaitCount(search, "套房源") > 0);
        assertHistory(search, "望京");
    }

    @Test
    public void portSearchPicksACommunityOfTheMaterials() throws Exception {
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
        // As the all-materials screen builds it.
        SearchOption.Type type = new SearchOption.Type(PortGroupedFragmentFactory.PORT_HOUSE.getType(),
                PortGroupedFragmentFactory.PORT_HOUSE.getTabText(), "请输入小区名称", true);
        // The materials screen offers a single type, so no type choice is made.
        SearchActivity search = open(new SearchOption(SearchOption.From.Port, Collections.singletonList(type)));

        type(search, "望京");
        pick(awaitList(search, R.id.lv_search_result));
        assertTrue(awaitCount(search, "条素材") > 0);
        assertHistory(search, "望京");
    }

    @Test
    public void typeChangesWithoutAPreselectedType() throws Exception {
        // Neither type passes true, so the screen has to fall back on a type of its own choosing.
        StartTests.storeLogin(SharedTests.AGENT, SharedTests.AGENT_PASSWORD);
        List<SearchOption.Type> types = new ArrayList<>();
        types.add(new SearchOption.Type(1, "买卖", "请输入小区名称", false));
        types.add(new SearchOption.Type(2, "租赁", "请输入租赁小区名称", false));
        SearchActivity search = open(new SearchOption(SearchOption.From.House, types));
        // With no type marked true, the label shows the first type in the list.
        assertEquals("买卖", ((TextView) search.findViewById(R.id.common_search_layout_type_tv)).getText().toString());

        chooseType(search, 1);
        assertEquals("租赁", ((TextView) search.findViewById(R.id.common_search_layout_type_tv)).getText().toString());
        // The hint comes from the chosen type's third constructor argument, which differs between
        // the two types here.
        assertEquals("请输入租赁小区名称", ((EditText) search.findViewById(R.id.common_search_layout_search_et)).getHint().toString());
    }

    /** Starts the search screen as the tabs start it. */
    private static SearchActivity open(SearchOption option) {
        // The bare host activity exists only so the intent that start sends can be captured from
        // its shadow.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(tab, option);
        // Building SearchActivity from the captured intent delivers the option exactly as a tab's
        // start would.
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /**
     * Types into the box and waits until the screen has taken the text, once typing has paused
     * (300 ms): its throttle then shows the clear icon.
     */
    private static void type(SearchActivity search, String text) {
        final View clear = search.findViewById(R.id.common_search_layout_clear_iv);
        // Hiding the icon first means its becoming visible again proves the throttle has handled
        // this text, not an earlier one.
        clear.setVisibility(View.GONE);
        ((EditText) search.findViewById(R.id.common_search_layout_search_et)).setText(text);
        SharedTests.await("the typed text taken", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return clear.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Opens the type popup and picks the type at the position; the box is emptied meanwhile. */
    private static void chooseType(SearchActivity search, int position) throws InterruptedException {
        search.findViewById(R.id.common_search_layout_type_ll).performClick();
        // Robolectric records the most recently shown PopupWindow on the application's shadow,
        // which is how the popup is found.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.list);
        // performItemClick needs a row view, which the adapter builds here from a null
        // convertView; the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // 400 ms is longer than the 300 ms typing pause; idling afterwards runs the posted work,
        // so the emptied box is handled before the next type call.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView awaitList(final SearchActivity search, final int id) {
        SharedTests.await("suggestions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) search.findViewById(id);
                // The list may not exist, or may have no adapter, until suggestions arrive, so
                // both are checked before the count.
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // The list is looked up again after the wait rather than kept from inside the callable.
        return (ListView) search.findViewById(id);
    }

    /** Picks the first suggestion. */
    private static void pick(ListView suggestions) {
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    }

    /** Waits for the count of results ("为您找到N" + unit); returns N. */
    private static int awaitCount(final SearchActivity search, String unit) {
        // The count line stays hidden until results arrive, so its visibility marks the moment
        // they have arrived.
        final TextView count = (TextView) search.findViewById(R.id.common_search_layout_count_tv);
        SharedTests.await("the count of results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.getVisibility() == View.VISIBLE;
            }
        });
        // matches() requires the whole text to fit, so "为您找到12套房源" with unit "套房源" gives 12, and
        // any extra text fails the match.
        Matcher matcher = Pattern.compile("为您找到(\\d+)" + unit).matcher(count.getText());
        // On failure, the assertion message is the shown text itself.
        assertTrue(count.getText().toString(), matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    /** Clearing the box shows the history, newest first: the search just made (holding the text). */
    private static void assertHistory(SearchActivity search, String text) {
        search.findViewById(R.id.common_search_layout_clear_iv).performClick();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.common_search_history_layout_recyclerview);
        layOut(history);
        // Child 0 is the top row, and the history lists its newest entry first.
        String newest = ((TextView) history.getChildAt(0).findViewById(R.id.common_search_history_item_tv)).getText().toString();
        assertTrue(newest, newest.contains(text));
    }

    private static void layOut(View view) {
        // Width is fixed at 720 and height is capped at 1280, enough for the first rows to be laid
        // out.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
