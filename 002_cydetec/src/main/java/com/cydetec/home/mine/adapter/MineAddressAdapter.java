/*
 * Binds each MineAddressBean into a mine_address_item row: the address, an optional state label, a
 * block of time lines, an action link and a call button. The tab state and the phone number are
 * fixed at construction, so one adapter serves one tab. The action for a row is chosen by
 * comparing the item's processState with the value of each ApplyState. Click listeners are set
 * again on every bind, replacing those left on a recycled row.
 */
package com.cydetec.home.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.ContactUtil;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.home.mine.bean.MineAddressBean;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * Rows of one state tab of the address applications: the address, its state (on the ALL tab),
 * the times the server gives, and what the state asks for: proof to upload (lacking proof) or the
 * reason to read (rejected), on the address web pages. Customer service is called when the list
 * gave its number.
 */
public class MineAddressAdapter extends ResourceListAdapter<MineAddressBean> {

    /**
     * Null is treated the same as the ALL tab.
     */
    private final MineAddressActivity.ApplyState mState;
    /**
     * When empty or null, the call button is hidden on every row.
     */
    private final String mPhoneNumber;

    public MineAddressAdapter(Context context, MineAddressActivity.ApplyState state, String phoneNumber) {
        super(context, R.layout.mine_address_item);
        mState = state;
        mPhoneNumber = phoneNumber;
    }

    @Override
    public void bindView(View convertView, int position, final MineAddressBean item) {
        TextView address = (TextView) convertView.findViewById(R.id.tv_address);
        TextView state = (TextView) convertView.findViewById(R.id.tv_state);
        TextView times = (TextView) convertView.findViewById(R.id.tv_times);
        TextView action = (TextView) convertView.findViewById(R.id.tv_action);
        TextView callService = (TextView) convertView.findViewById(R.id.tv_call_service);

        address.setText(item.address);
        // A state tab holds rows of its own state only; the ALL tab names each row's state.
        boolean allTab = mState == null || mState == MineAddressActivity.ApplyState.ALL;
        state.setText(item.processStateStr);
        state.setVisibility(allTab ? View.VISIBLE : View.GONE);

        // Time lines are joined with newlines and empty times are skipped. Example: with only an
        // apply time and an audit time there are two lines, separated by one newline.
        StringBuilder lines = new StringBuilder();
        appendTime(lines, R.string.mine_address_apply_time, item.applyTimeStr);
        appendTime(lines, R.string.mine_address_evidence_deadline, item.beforeSubmitEvidencesTimeStr);
        appendTime(lines, R.string.mine_address_pre_audit_time, item.preAuditTimeStr);
        appendTime(lines, R.string.mine_address_audit_time, item.auditTimeStr);
        appendTime(lines, R.string.mine_address_invalid_time, item.invalidTimeStr);
        times.setText(lines);
        // With no times at all the block is hidden rather than left blank.
        times.setVisibility(lines.length() == 0 ? View.GONE : View.VISIBLE);

        final String url;
        // Lacking proof links to the upload page, with the process id passed as
        // houseAddressApplyProcessId. Rejected links to the reason page, with it passed as
        // processId. Any other state leaves url null and hides the action.
        if (item.processState == MineAddressActivity.ApplyState.LACK_PROOF.value) {
            action.setText(R.string.mine_address_upload_proof);
            url = UriUtil.RemoteH5.UPLOAD_ADDRESS_INFO + "?houseAddressApplyProcessId=" + item.processId;
        } else if (item.processState == MineAddressActivity.ApplyState.REJECT.value) {
            action.setText(R.string.mine_address_reject_reason);
            url = UriUtil.RemoteH5.REJECT_REASON_INFO + "?processId=" + item.processId;
        } else {
            url = null;
        }
        // The listener below is set even when the action is hidden; the action can only be tapped
        // while url is non-null.
        action.setVisibility(url == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    // Opens the web route with the URL captured for this row at bind time.
                    Router.create("lianjiahome://web/compaign").with("url", url).navigate(mContext);
                }
            }
        });

        // The listener is installed regardless of visibility; it can only be tapped when a number
        // exists.
        callService.setVisibility(TextUtils.isEmpty(mPhoneNumber) ? View.GONE : View.VISIBLE);
        callService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    ContactUtil.goToCall(mContext, mPhoneNumber);
                }
            }
        });
    }

    /**
     * format is a string resource whose placeholder is filled with time; a newline goes before
     * every line but the first.
     */
    private void appendTime(StringBuilder lines, int format, String time) {
        if (!TextUtils.isEmpty(time)) {
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(mContext.getString(format, time));
        }
    }
}
