package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.AGENT;
import static com.cydetec.home.customer.CustomerTests.AGENT_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.activity.CustomerEditInfoActivity;
import com.cydetec.home.customer.activity.CustomerShowInfoActivity;
import com.cydetec.home.library.core.view.ProgressLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Job 26: the full profile, opened from the detail, edited, and shown again with the edit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
        CustomerTests.login(AGENT, AGENT_PASSWORD);
    }

    @Test
    public void anEditShowsInTheProfile() {
        String phone = CustomerTests.newPhone();
        CustomerDetailActivity detail = CustomerDetailTest.open(CustomerTests.addCustomer("周杰", phone));
        detail.findViewById(R.id.tv_see_info).performClick();
        final CustomerShowInfoActivity profile = Robolectric.buildActivity(CustomerShowInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final TextView name = (TextView) profile.findViewById(R.id.et_customer_name);
        awaitText(name, "周杰");
        assertEquals(phone, ((TextView) profile.findViewById(R.id.et_customer_tel)).getText().toString());

        profile.findViewById(R.id.right).performClick();
        Intent editIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CustomerEditInfoActivity.class.getName(), editIntent.getComponent().getClassName());
        final CustomerEditInfoActivity edit = Robolectric.buildActivity(CustomerEditInfoActivity.class, editIntent).setup().get();
        final ProgressLayout progress = (ProgressLayout) edit.findViewById(R.id.progress_layout);
        await("the edit form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress.getCurrentState() == ProgressLayout.CONTENT;
            }
        });
        ((EditText) edit.findViewById(R.id.et_customer_name)).setText("周杰伦");
        ((EditText) edit.findViewById(R.id.eil_area).findViewById(R.id.et_first)).setText("90");
        edit.findViewById(R.id.btn_customer_post).performClick();
        await("the edit to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(profile).receiveResult(editIntent, Activity.RESULT_OK, null);
        awaitText(name, "周杰伦");
        TextView area = (TextView) profile.findViewById(R.id.sil_area).findViewById(R.id.tv_right);
        assertEquals("90平米以上", area.getText().toString());
    }

    private static void awaitText(final TextView view, final String text) {
        await("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }
}
