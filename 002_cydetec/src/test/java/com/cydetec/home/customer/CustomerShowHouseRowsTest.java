/*
 * Binds one view holder of the showing screen's house adapter twice: first to a house with
 * feedback, a companion and a remark, then to a house with none, as a RecyclerView does when it
 * recycles a row. The second bind must clear every choice the first one set, leaving the feedback,
 * companion and remark texts empty.
 */
package com.cydetec.home.customer;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydetec.home.R;

import com.cydetec.home.customer.adapter.CustomerShowHouseAdapter;
import com.cydetec.home.customer.bean.CustomerCompanion;
import com.cydetec.home.customer.bean.CustomerShowHouseBean;
import com.cydetec.home.customer.listener.DeleteListItemCallback;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Job 25's house rows (slip): a row bound to another house shows that house's choices. */
@RunWith(RobolectricTestRunner.class)
public class CustomerShowHouseRowsTest {

    @Before
    public void setUp() throws IOException {
        CustomerTests.setUp();
    }

    @Test
    public void aRecycledRowShowsItsNewHousesChoices() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The delete callback does nothing because no row is deleted in this test.
        CustomerShowHouseAdapter adapter = new CustomerShowHouseAdapter(activity, new DeleteListItemCallback() {
            @Override
            public void deleteItem() {
            }
        });
        List<CustomerShowHouseBean> houses = new ArrayList<>();
        houses.add(house("望京花园"));
        houses.add(house("望京新城"));
        // Only the first house gets choices, and the second keeps the defaults the bean is built
        // with.
        houses.get(0).feedBack = "1";
        houses.get(0).feedBackDesc = "满意，有意向";
        houses.get(0).remark = "喜欢南向";
        houses.get(0).selectCompanionList.add(new CustomerCompanion.AgentBean("10002", "李强"));
        adapter.updateList(houses);

        // The RecyclerView only serves as the parent for creating the holder. Binding is called
        // directly, and the same holder is reused for position 1.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CustomerShowHouseAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("满意，有意向", text(row, R.id.tv_show_feedback_result));
        assertEquals("李强", text(row, R.id.tv_show_companion_result));
        adapter.onBindViewHolder(row, 1);
        assertEquals("望京新城", text(row, R.id.house_item_name_tv));
        assertEquals("", text(row, R.id.tv_show_feedback_result));
        assertEquals("", text(row, R.id.tv_show_companion_result));
        assertEquals("", text(row, R.id.tv_show_remark_result));
    }

    /**
     * Uses the name as the house id as well, so the two houses differ in id and not only in name.
     */
    private static CustomerShowHouseBean house(String name) {
        HouseSourceListVo house = new HouseSourceListVo();
        house.houseID = name;
        house.name = name;
        return new CustomerShowHouseBean(house);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
