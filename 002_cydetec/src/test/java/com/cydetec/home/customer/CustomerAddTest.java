package com.cydetec.home.customer;

import static com.cydetec.home.customer.CustomerTests.AGENT;
import static com.cydetec.home.customer.CustomerTests.AGENT_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.MANAGER;
import static com.cydetec.home.customer.CustomerTests.MANAGER_PASSWORD;
import static com.cydetec.home.customer.CustomerTests.await;
import static com.cydetec.home.customer.CustomerTests.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.AddCustomerActivity;
import com.cydetec.home.customer.activity.CustomerDetailActivity;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Job 23, adding a customer, and what jobs 21 and 22 then list and find. (Their screens,
 * CustomerListFragment under the tab and the search screen, come in with the search screen.)
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddTest {

    /** CustomerMainFragment.CustomerSelect.NOT_SHOWING */
    private static final int STEP_NOT_SHOWN = 3;

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
        CustomerTests.login(AGENT, AGENT_PASSWORD);
    }

    @Test
    public void addedCustomerIsListedUnderItsStepAndFoundByItsPhone() {
        final AddCustomerActivity activity = open().get();
        String phone = CustomerTests.newPhone();
        ((EditText) activity.findViewById(R.id.et_customer_name)).setText("赵敏");
        ((EditText) activity.findViewById(R.id.et_customer_tel)).setText(phone);
        activity.findViewById(R.id.tv_want_bug).performClick();
        activity.findViewById(R.id.sil_willing).performClick();
        ListView willings = ((BaseDialog<?>) ShadowDialog.getLatestDialog()).lv_item_list;
        willings.performItemClick(willings.getAdapter().getView(0, null, willings), 0, 0);
        activity.findViewById(R.id.btn_customer_post).performClick();
        await("the detail of the new customer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        long id = detail.getLongExtra("user_id_c", -1);

        CustomerNetApi api = ServiceGenerator.createService(CustomerNetApi.class);
        Map<String, String> none = Collections.emptyMap();
        CustomerItemBean.ListBean listed = find(call(api.getBrokerCustomerList(1, STEP_NOT_SHOWN, 1, 100, none)).data, id);
        assertEquals("赵敏", listed.name);
        assertEquals("A 意愿强烈", listed.willingEnum.desc);
        Map<String, String> byPhone = Collections.singletonMap("key", phone.substring(7));
        List<CustomerItemBean.ListBean> found = call(api.getBrokerCustomerList(1, 1, 1, 20, byPhone)).data.voList;
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).id);

        // The manager sees his broker's new customer, and finds the broker by name.
        CustomerTests.login(MANAGER, MANAGER_PASSWORD);
        assertEquals("王芳", find(call(api.getManagerCustomerList(1, 1, 1, 100, none)).data, id).brokerName);
        assertEquals("10001", call(api.getSuggestionData("王")).data.list.get(0).userId);
    }

    @Test
    public void typedEntriesAreOfferedBackOnTheNextVisit() {
        ActivityController<AddCustomerActivity> first = open();
        ((EditText) first.get().findViewById(R.id.et_customer_name)).setText("钱多多");
        first.pause().stop().destroy();

        AddCustomerActivity second = open().get();
        ((MyAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_sure).performClick();
        assertEquals("钱多多", ((EditText) second.findViewById(R.id.et_customer_name)).getText().toString());
    }

    /** Slip: the beans are null until the options arrive; leaving then must neither crash nor save. */
    @Test
    public void leavingBeforeTheOptionsArriveSavesNothing() {
        Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)).setup().pause().stop().destroy();
        assertNull(PersonalConfigSP.getInstance().getCustomerAddInfo());
    }

    /** Opens the add screen as CustomerMainFragment does and waits for its options. */
    private static ActivityController<AddCustomerActivity> open() {
        ActivityController<AddCustomerActivity> controller = Robolectric.buildActivity(AddCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCustomerActivity.class)).setup();
        final ProgressLayout progress = (ProgressLayout) controller.get().findViewById(R.id.progress_layout);
        await("the form's options", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress.getCurrentState() == ProgressLayout.CONTENT;
            }
        });
        return controller;
    }

    private static CustomerItemBean.ListBean find(ListVo<CustomerItemBean.ListBean> page, long id) {
        for (CustomerItemBean.ListBean item : page.voList) {
            if (item.id == id) {
                return item;
            }
        }
        throw new AssertionError("customer " + id + " not listed");
    }
}
