/*
 * Opens a lead's detail the way the list does, then waits for the server's data to fill the
 * screen. The contact button is then driven through its confirmation dialog to a call intent, and
 * the feedback dialog through to the server, which must keep the chosen option. A dialer is
 * registered for the exact call intent before anything else runs. The text helper reads the text
 * of the TextView with the given id.
 */
package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.activity.BusinessDetailActivity;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.BusinessArea;
import stubs.server.Servers;

/**
 * Job 30: a lead's detail as the list opens it, the call to its poster after the confirmation,
 * and the feedback then chosen, which the server keeps on the contact.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailTest {

    @Test
    public void contactDialsThePosterAndTheChosenFeedbackIsKept() throws Exception {
        Servers servers = BusinessTests.setUp();
        // Registers a dialer for this exact call intent so the package manager can resolve it. The
        // number must match the poster's number that the detail screen dials.
        Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13911112222"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);

        // A bare Activity plays the list's part: start launches from it, and its shadow hands over
        // the intent it started.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessDetailActivity.start(list, BusinessType.CHUSHOU, "30001");
        // The detail is built from that same intent, so the type and the id "30001" reach it
        // exactly as start put them.
        final BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits on the price text because it fills only after the detail request returns; the
        // checks below read the same response.
        BusinessTests.await("the detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "580万".equals(text(detail, R.id.business_detail_layout_price_value_tv));
            }
        });
        // After this single open, the browse count is expected to read 1.
        assertEquals("1", text(detail, R.id.house_source_detail_layout_browse_tv));
        assertEquals("满五唯一，业主诚心出售，随时看房。", text(detail, R.id.business_detail_description_tv));

        detail.findViewById(R.id.business_detail_contact_btn).performClick();
        // The contact button only shows a confirmation; the call is started once its sure button
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The next started activity must be the call, carrying the poster's number from the
        // registered intent.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911112222", call.getDataString());

        // The feedback fragment can be found before its view is created, so the wait checks for
        // both.
        BusinessTests.await("the feedback dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                DialogFragment feedback = (DialogFragment) detail.getFragmentManager().findFragmentByTag("feedback_dialog_tag");
                return feedback != null && feedback.getView() != null;
            }
        });
        View dialog = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("feedback_dialog_tag")).getView();
        RecyclerView options = (RecyclerView) dialog.findViewById(R.id.business_feedback_recyclerview);
        // Nothing lays the RecyclerView out here, so it is measured at 800 wide and at most 1600
        // high and laid out by hand. Without this it has no child views to click.
        options.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 800, options.getMeasuredHeight());
        // Child 1 is the second option. The next assertion checks its text, so a reordered list
        // fails here rather than sending the wrong feedback.
        View sold = options.getChildAt(1);
        assertEquals("房子已卖出/已租出", ((TextView) sold.findViewById(R.id.business_feedback_content_tv)).getText().toString());
        sold.findViewById(R.id.business_feedback_check_iv).performClick();
        // Confirm sends the checked option, and the success toast shows that the server answered.
        dialog.findViewById(R.id.business_feedback_confirm_btn).performClick();
        BusinessTests.await("the feedback toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "反馈成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The stub server keeps feedback per user id and lead id; what it kept must be the chosen
        // option's text.
        assertEquals("房子已卖出/已租出", servers.area(BusinessArea.class).feedbackOf(SpInfoUtils.getUserId(), "30001"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
