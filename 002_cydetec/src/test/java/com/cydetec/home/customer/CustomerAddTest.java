/*
 * Tests AddCustomerActivity through the CustomerTests helpers. A complete form posts the customer
 * and opens its detail. A name typed before leaving is offered back by a dialog on the next visit.
 * A price range of lone points is refused with a toast. Leaving before the options load stores
 * nothing. open waits for the options, so tests that use it touch a ready form.
 */
package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.awaitContent;
import static com.cydetec.home.customer.CustomerTests.awaitFinish;
import static com.cydetec.home.customer.CustomerTests.click;
import static com.cydetec.home.customer.CustomerTests.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.view.EditItemLayout;
import com.cydetec.home.customer.activity.AddCustomerActivity;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.library.core.storage.PersonalConfigSP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Job 23: adding a customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddTest {

    @Before
    public void setUp() throws IOException {
        // Shared setup from CustomerTests runs before each test.
        CustomerTests.setUp();
    }

    @Test
    public void addedCustomerOpensInTheDetail() {
        final AddCustomerActivity activity = open().get();
        // The phone comes from CustomerTests.newPhone, as it does in the price test.
        String phone = CustomerTests.newPhone();
        ((EditText) activity.findViewById(R.id.et_customer_name)).setText("赵敏");
        ((EditText) activity.findViewById(R.id.et_customer_tel)).setText(phone);
        click(activity.findViewById(R.id.tv_want_bug));
        click(activity.findViewById(R.id.sil_willing));
        // pick chooses that text from the chooser opened by the click above.
        pick("A 意愿强烈");
        click(activity.findViewById(R.id.btn_customer_post));
        // The detail intent is read only after the activity has finished, once the post has
        // succeeded.
        awaitFinish(activity);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The new customer's id travels in the extra "user_id_c"; -1 is the fallback when it is
        // absent.
        CustomerDetailActivity shown = CustomerDetailTest.open(detail.getLongExtra("user_id_c", -1));
        assertEquals("赵敏", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        // The detail must show both the typed name and the chosen grade.
        assertEquals("A 意愿强烈", ((TextView) shown.findViewById(R.id.tv_customer_grade)).getText().toString());
    }

    @Test
    public void typedEntriesAreOfferedBackOnTheNextVisit() {
        ActivityController<AddCustomerActivity> first = open();
        ((EditText) first.get().findViewById(R.id.et_customer_name)).setText("钱多多");
        // Leaving the screen through pause, stop and destroy is what stores the typed name.
        first.pause().stop().destroy();

        AddCustomerActivity second = open().get();
        // The second visit opens a dialog, and confirming it with btn_sure restores the stored
        // entries.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertEquals("钱多多", ((EditText) second.findViewById(R.id.et_customer_name)).getText().toString());
    }

    /** A price range of only points is refused with the range's toast, and the form stays. */
    @Test
    public void aPriceOfOnlyAPointIsRefused() {
        AddCustomerActivity activity = open().get();
        ((EditText) activity.findViewById(R.id.et_customer_name)).setText("赵敏");
        ((EditText) activity.findViewById(R.id.et_customer_tel)).setText(CustomerTests.newPhone());
        click(activity.findViewById(R.id.tv_want_bug));
        EditItemLayout price = (EditItemLayout) activity.findViewById(R.id.eil_heart_price);
        // Both ends of the range are just ".", which is not a number.
        price.getFirstEditView().setText(".");
        price.getSecondEditView().setText(".");
        click(activity.findViewById(R.id.btn_customer_post));
        // The toast must be exactly the heart_price_error_hint string.
        assertEquals(activity.getString(R.string.heart_price_error_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Slip: the beans are null until the options arrive; leaving then must neither crash nor save. */
    @Test
    public void leavingBeforeTheOptionsArriveSavesNothing() {
        // Built without awaitContent, the activity is destroyed before its options can arrive.
        Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)).setup().pause().stop().destroy();
        // Leaving at that point must store no customer-add info.
        assertNull(PersonalConfigSP.getInstance().getCustomerAddInfo());
    }

    /** Opens the add screen as CustomerMainFragment does and waits for its options. */
    private static ActivityController<AddCustomerActivity> open() {
        ActivityController<AddCustomerActivity> controller = Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)).setup();
        // Waiting for the content means every test using open starts with the options loaded.
        awaitContent(controller.get());
        return controller;
    }
}
