/*
 * Drives the customer detail screen under Robolectric against a customer that setUp adds before
 * each test, covering the follow-note dialog, state changes, the call action and paging of the
 * trail. The static helpers open, trail and awaitTrail are also used by the showing test. open
 * builds the activity from an intent and waits until its list has an adapter and two header views.
 * trail reads the row texts back from the adapter, and awaitTrail polls trail until a given text
 * appears. Each step whose effect arrives later is followed by an await poll rather than an
 * immediate assertion.
 */
package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.click;
import static com.cydetec.home.customer.CustomerTests.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 24: the customer's detail and trail, follow notes, state changes and the call.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    /**
     * Filled by setUp before each test from the customer it adds, so each test works on its own
     * customer.
     */
    private String mPhone;
    private long mId;

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
        mPhone = CustomerTests.newPhone();
        mId = CustomerTests.addCustomer("孙丽", mPhone);
    }

    @Test
    public void followNoteIsRefusedEmptyAndThenShowsInTheTrail() {
        CustomerDetailActivity detail = open(mId);
        assertEquals("孙丽", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        // Opens the follow-note dialog. Submitting it with no text must show the refusal toast and
        // leave the same dialog open for another try.
        click(detail.findViewById(R.id.tv_write_step));
        Dialog note = ShadowDialog.getLatestDialog();
        click(note.findViewById(R.id.submit));
        assertEquals("跟进内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isShowing());

        ((EditText) note.findViewById(R.id.edittext)).setText("约周六看房");
        // With text entered, the same dialog submits, and the note is then awaited in the trail.
        click(note.findViewById(R.id.submit));
        awaitTrail(detail, "约周六看房");
    }

    @Test
    public void stateChangesShowInTheDetailAndItsTrail() {
        CustomerDetailActivity detail = open(mId);
        // The first change, to the deposit state, needs no confirm click here and reports success
        // by toast.
        click(detail.findViewById(R.id.tv_change_state));
        pick("已交定金");
        awaitToast("修改成功");

        // From a deposit the customer can close; closed is final and hides the state bar.
        click(detail.findViewById(R.id.tv_change_state));
        pick("已成交");
        // Closing asks for confirmation first, and the sure button of that latest dialog commits
        // it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        final View bottom = detail.findViewById(R.id.ll_bottom);
        await("the state bar to hide", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bottom.getVisibility() == View.GONE;
            }
        });

        // A fresh activity proves the closed state was stored and not only applied to the open
        // screen. Its trail lists both changes newest first, so the close comes before the
        // deposit.
        CustomerDetailActivity again = open(mId);
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
        List<String> trail = trail(again);
        assertEquals("状态变更为已成交", trail.get(0));
        assertEquals("状态变更为已交定金", trail.get(1));
    }

    @Test
    public void callDialsTheCustomersPhone() {
        // Registers an activity for exactly the call intent the screen is expected to start, so
        // the package manager resolves that intent.
        Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);

        CustomerDetailActivity detail = open(mId);
        click(detail.findViewById(R.id.tv_contract_ta));
        // The confirm dialog appears after the tap, so it is awaited by type before its sure
        // button is clicked.
        await("the call dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof MyAlertDialog;
            }
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The started intent must carry the call action and the tel: URI built from this
        // customer's phone.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:" + mPhone, started.getDataString());
    }

    /** Slip: a next trail page that failed is asked for again on the next scroll to the end. */
    @Test
    public void aFailedTrailPageIsAskedForAgain() {
        // Posts twenty-one notes through the API so the trail needs a second page. The first load
        // shows 20 rows, which leaves note 1, posted first, for the next page.
        for (int i = 1; i <= 21; i++) {
            CustomerTests.call(CustomerTests.api().postFollowInfo(mId, 10001, 2, 1, "回访" + i));
        }
        CustomerDetailActivity detail = open(mId);
        assertEquals(20, trail(detail).size());
        // Swapping in an unusable token makes the next-page request fail with the expired-login
        // toast. The real token is then restored so that the retry on the following scroll can
        // succeed.
        String token = SpInfoUtils.getToken();
        SpInfoUtils.setToken("stale");
        scrollToEnd(detail);
        awaitToast("登录已失效，请重新登录");
        SpInfoUtils.setToken(token);
        scrollToEnd(detail);
        awaitTrail(detail, "回访1");
        // The retried page adds exactly the one missing row, so no row is lost or shown twice.
        assertEquals(21, trail(detail).size());
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    private static void scrollToEnd(CustomerDetailActivity detail) {
        ListView list = (ListView) detail.findViewById(R.id.list);
        // After the last row is selected, measuring and laying out at a fixed 1080 by 1920 gives
        // the list child views, so its visible positions reflect the end of the list.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Reads the scroll listener the screen set from the list's private field and tells it the
        // scroll came to rest. This is the event the test expects to ask for the next page.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Opens the detail as CustomerDetailActivity.start does and waits for its base and trail. */
    static CustomerDetailActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
        intent.putExtra("user_id_c", id);
        // setup runs the activity through create, start and resume before the wait begins.
        final CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.list);
        await("the detail and its trail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter alone is not enough: the wait also needs both header views in place
                // before the detail counts as loaded.
                return list.getAdapter() != null && list.getHeaderViewsCount() == 2;
            }
        });
        return detail;
    }

    /** The texts of the trail rows, newest first. */
    static List<String> trail(CustomerDetailActivity detail) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = ((ListView) detail.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Only trail rows with data count. Rows marked noData and items of other types are
            // skipped, so an empty trail gives an empty list.
            if (item instanceof CustomerDetailTrailBean.TrailHouseBean && !((CustomerDetailTrailBean.TrailHouseBean) item).noData) {
                texts.add(((CustomerDetailTrailBean.TrailHouseBean) item).detail.countDesc);
            }
        }
        return texts;
    }

    static void awaitTrail(final CustomerDetailActivity detail, final String text) {
        // Polls until one row equals the text exactly, so a text that is only part of a row does
        // not match.
        await("\"" + text + "\" in the trail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return trail(detail).contains(text);
            }
        });
    }

    private static void awaitToast(final String text) {
        // Checks only the latest toast's text, so the wait passes as soon as the most recent toast
        // matches.
        await("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
