/*
 * Stores two keywords through the API before each test, then checks both the keyword screen and
 * the API. The first test adds three more on the screen up to the limit of five. It expects the
 * input row to hide and the count to read 5/5, then saves and reads all five back from the server
 * in order. The second test sends six keywords in one call and expects an error, with the stored
 * list still holding the first two.
 */
package com.cydetec.home.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.activity.BusinessConfigurationActivity;
import com.cydetec.home.library.core.model.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Job 29: the keywords a user subscribes to, at most 5 of at most 15 characters, on the keyword
 * screen that the business tab's right title button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessKeywordsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from fresh stub servers and exactly these two stored keywords.
        BusinessTests.setUp();
        BusinessTests.call(BusinessTests.api().addBusinessKeywords("望京,学区房"));
    }

    @Test
    public void threeMoreKeywordsFillTheFiveAndAreSaved() {
        final Activity activity = Robolectric.buildActivity(BusinessConfigurationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessConfigurationActivity.class)).setup().get();
        final ViewGroup keywords = (ViewGroup) activity.findViewById(R.id.business_configuration_layout_keyword_container);
        // The stored keywords load asynchronously; the container has two children once they are
        // drawn.
        BusinessTests.await("stored keywords", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return keywords.getChildCount() == 2;
            }
        });
        EditText input = (EditText) activity.findViewById(R.id.business_configuration_layout_search_et);
        // Each keyword is typed and confirmed in turn, so the screen adds them one at a time: 2
        // stored plus 3 reaches the limit of 5.
        for (String keyword : new String[] {"通州", "回龙观", "天通苑"}) {
            input.setText(keyword);
            activity.findViewById(R.id.business_configuration_layout_confirm_tv).performClick();
        }
        // At five keywords the input row is hidden, so a sixth cannot be typed.
        assertEquals(View.GONE, activity.findViewById(R.id.business_configuration_layout_input_container).getVisibility());
        assertEquals("已设置关键字 (5/5)",
                ((TextView) activity.findViewById(R.id.business_configuration_layout_count_tv)).getText().toString());

        activity.findViewById(R.id.business_configuration_layout_save_btn).performClick();
        // The wait ends when the screen is finishing; only then are the toast and the server's
        // list checked.
        BusinessTests.await("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("关键字设置成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"望京", "学区房", "通州", "回龙观", "天通苑"},
                BusinessTests.call(BusinessTests.api().getBusinessKeywords()).data.listData);
    }

    @Test
    public void aSixthKeywordIsRefused() {
        // The whole Result is kept so that its error text can be checked.
        Result refused = BusinessTests.answer(BusinessTests.api().addBusinessKeywords("望京,学区房,通州,回龙观,天通苑,亦庄"));
        assertEquals("最多设置5个关键字", refused.error);
        // The refused request leaves the stored list unchanged, with two keywords.
        assertArrayEquals(new String[] {"望京", "学区房"}, BusinessTests.call(BusinessTests.api().getBusinessKeywords()).data.listData);
    }
}
