/*
 * Walks the customer profile from the detail's base card, through the edit screen, and back to the
 * profile, without opening the detail activity itself. Each screen is built by hand from the
 * intent the previous one started. The edit's result is handed to the profile with receiveResult,
 * so the screens meet the same order of events that a user's taps would cause.
 */
package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.awaitContent;
import static com.cydetec.home.customer.CustomerTests.awaitFinish;
import static com.cydetec.home.customer.CustomerTests.call;
import static com.cydetec.home.customer.CustomerTests.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerEditInfoActivity;
import com.cydetec.home.customer.activity.CustomerShowInfoActivity;
import com.cydetec.home.customer.view.card.CustomerDetailBaseCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Job 26: the full profile, opened from the detail's card, edited, and shown again with the edit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void anEditShowsInTheProfile() {
        String phone = CustomerTests.newPhone();
        long id = CustomerTests.addCustomer("周杰", phone);
        // The detail's base card opens the profile (the detail itself comes in with the search
        // screen, through the house detail that its trail opens).
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Builds the card on a bare host and feeds it base data fetched synchronously through the
        // API, so its see-info link can start the profile screen from that host.
        CustomerDetailBaseCard card = new CustomerDetailBaseCard(host, null, id);
        card.bindData(call(CustomerTests.api().getSimpleBaseData(id)).data);
        click(card.getView().findViewById(R.id.tv_see_info));
        // The profile is built from the intent the card started, so it receives whatever the card
        // put in that intent.
        final CustomerShowInfoActivity profile = Robolectric.buildActivity(CustomerShowInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final TextView name = (TextView) profile.findViewById(R.id.et_customer_name);
        awaitText(name, "周杰");
        assertEquals(phone, ((TextView) profile.findViewById(R.id.et_customer_tel)).getText().toString());

        // The right-hand action starts the edit screen for a result. Its intent is checked to
        // target the edit activity and is then used to build it.
        click(profile.findViewById(R.id.right));
        Intent editIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CustomerEditInfoActivity.class.getName(), editIntent.getComponent().getClassName());
        CustomerEditInfoActivity edit = Robolectric.buildActivity(CustomerEditInfoActivity.class, editIntent).setup().get();
        awaitContent(edit);
        ((EditText) edit.findViewById(R.id.et_customer_name)).setText("周杰伦");
        ((EditText) edit.findViewById(R.id.eil_area).findViewById(R.id.et_first)).setText("90");
        // Posting with a changed name and only the area's lower bound, 90, filled in must finish
        // the edit screen with RESULT_OK.
        click(edit.findViewById(R.id.btn_customer_post));
        awaitFinish(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Hands the result back under the intent the profile started, so the profile reloads. The
        // area then reads as an open-ended range from 90.
        shadowOf(profile).receiveResult(editIntent, Activity.RESULT_OK, null);
        awaitText(name, "周杰伦");
        TextView area = (TextView) profile.findViewById(R.id.sil_area).findViewById(R.id.tv_right);
        assertEquals("90平米以上", area.getText().toString());
    }

    /**
     * Polls until the view's whole text equals the expected one, since the profile fills it in
     * after loading.
     */
    private static void awaitText(final TextView view, final String text) {
        await("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }
}
