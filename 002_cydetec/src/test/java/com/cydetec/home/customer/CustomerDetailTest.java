package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.AGENT;
import static com.cydetec.home.customer.CustomerTests.AGENT_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.library.core.view.dialog.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Job 24: the customer's detail and trail, follow notes, state changes and the call. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    private String mPhone;
    private long mId;

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
        CustomerTests.login(AGENT, AGENT_PASSWORD);
        mPhone = CustomerTests.newPhone();
        mId = CustomerTests.addCustomer("孙丽", mPhone);
    }

    @Test
    public void followNoteIsRefusedEmptyAndThenShowsInTheTrail() {
        CustomerDetailActivity detail = open(mId);
        assertEquals("孙丽", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        detail.findViewById(R.id.tv_write_step).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.submit).performClick();
        assertEquals("跟进内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isShowing());

        ((EditText) note.findViewById(R.id.edittext)).setText("约周六看房");
        note.findViewById(R.id.submit).performClick();
        awaitTrail(detail, "约周六看房");
    }

    @Test
    public void stateChangesShowInTheDetailAndItsTrail() {
        CustomerDetailActivity detail = open(mId);
        chooseState(detail, "已交定金");
        awaitToast("修改成功");

        // From a deposit the customer can close; closed is final and hides the state bar.
        chooseState(detail, "已成交");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        final View bottom = detail.findViewById(R.id.ll_bottom);
        await("the state bar to hide", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bottom.getVisibility() == View.GONE;
            }
        });

        CustomerDetailActivity again = open(mId);
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
        List<String> trail = trail(again);
        assertEquals("状态变更为已成交", trail.get(0));
        assertEquals("状态变更为已交定金", trail.get(1));
    }

    @Test
    public void callDialsTheCustomersPhone() {
        Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);

        final CustomerDetailActivity detail = open(mId);
        detail.findViewById(R.id.tv_contract_ta).performClick();
        await("the call dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:" + mPhone, started.getDataString());
    }

    /** Opens the detail as CustomerDetailActivity.start does and waits for its base and trail. */
    static CustomerDetailActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
        intent.putExtra("user_id_c", id);
        final CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.list);
        await("the detail and its trail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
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
            if (item instanceof CustomerDetailTrailBean.TrailHouseBean && !((CustomerDetailTrailBean.TrailHouseBean) item).noData) {
                texts.add(((CustomerDetailTrailBean.TrailHouseBean) item).detail.countDesc);
            }
        }
        return texts;
    }

    static void awaitTrail(final CustomerDetailActivity detail, final String text) {
        await("\"" + text + "\" in the trail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return trail(detail).contains(text);
            }
        });
    }

    private static void chooseState(CustomerDetailActivity detail, String state) {
        detail.findViewById(R.id.tv_change_state).performClick();
        ListView states = ((BaseDialog<?>) ShadowDialog.getLatestDialog()).lv_item_list;
        for (int i = 0; i < states.getAdapter().getCount(); i++) {
            View row = states.getAdapter().getView(i, null, states);
            if (state.equals(textOf(row))) {
                states.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no state " + state);
    }

    private static String textOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_item)).getText().toString();
    }

    private static void awaitToast(final String text) {
        await("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
