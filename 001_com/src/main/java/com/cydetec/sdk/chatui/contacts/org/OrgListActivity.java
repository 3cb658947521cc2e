/*
 * Screen that shows the members of one organization. Callers build the launch Intent with
 * getStartIntent. onCreate reads the name and code back out, sets the title bar, and places an
 * OrgListFragment for that code in the container. The title bar's back button finishes the
 * activity.
 */
package com.cydetec.sdk.chatui.contacts.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;

public class OrgListActivity extends ChatUiBaseActivity implements View.OnClickListener {

    private static final String EXTRA_ORG_NAME = "com.cydetec.sdk.chatui.contacts.org.orgname";
    private static final String EXTRA_ORG_CODE = "com.cydetec.sdk.chatui.contacts.org.orgcode";

    /**
     * Both values travel as Intent extras and are read back in init under the same keys.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull String orgName, @NonNull String orgCode) {
        Intent intent = new Intent(context, OrgListActivity.class);
        intent.putExtra(EXTRA_ORG_NAME, orgName);
        intent.putExtra(EXTRA_ORG_CODE, orgCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_org_list);
        // init runs after setContentView so that findView can find the title views and the
        // fragment container.
        init();
    }

    private void init() {
        Intent intent = getIntent();
        String orgName = intent.getStringExtra(EXTRA_ORG_NAME);
        String orgCode = intent.getStringExtra(EXTRA_ORG_CODE);
        // A blank organization code finishes the activity, because there is nothing to load for
        // it.
        if (StringUtil.isBlanks(orgCode)) {
            finish();
        }

        // 设置标题
        TextView titleTextView = findView(R.id.base_title_center_title);
        titleTextView.setText(StringUtil.trim(orgName));
        findView(R.id.base_title_action_back).setOnClickListener(this);

        OrgListFragment fragment = OrgListFragment.newInstance(orgCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.org_list_fragment_container, fragment);
        // Allows the commit even after state has been saved. Because the base class drops saved
        // fragment state, a recreated activity gets a fresh fragment from this replace.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is registered with this listener.
        if (id == R.id.base_title_action_back) {
            finish();
        }
    }
}
