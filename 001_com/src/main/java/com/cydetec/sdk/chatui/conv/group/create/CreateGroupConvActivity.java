/*
 * Screen for creating a group conversation. It hosts CreateGroupConvFragment, built from the
 * launching intent's extras, under a title bar whose right text button starts the creation. The
 * fragment reports how many members are selected through its Callback, and the activity uses that
 * count to relabel the button and turn it on or off. A click asks the fragment to create the group
 * and keeps the returned subscription, which onDestroy unsubscribes. On success the activity
 * finishes, opening the new chat first when the selection mode is 0.
 */
package com.cydetec.sdk.chatui.conv.group.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;

import rx.Subscription;

/**
 *
 *         创建群聊入口
 *
 */

public class CreateGroupConvActivity extends ChatUiBaseActivity implements View.OnClickListener, CreateGroupConvFragment.Callback {
    private CreateGroupConvFragment mCreateGroupConvFragment;
    /**
     * Holds the subscription from the latest create click; a new click overwrites it, and only the
     * stored one is unsubscribed in onDestroy.
     */
    private Subscription mCreateGroupConvSubscription;
    private TextView mCreateGroupTextView;
    /**
     * Passed to the fragment on each create click. Success always finishes the activity, and only
     * mode 0 opens the chat screen first.
     */
    private CreateGroupConvFragment.CreateGroupCallback mCreateGroupCallBack = new CreateGroupConvFragment.CreateGroupCallback() {
        @Override
        public void onCreateSucceed(@NonNull ConvBean convBean, int convSelMode) {
            // 0: 创建后进入聊天页
            if (convSelMode == 0) {
                // The chat intent is built for the new conversation's id and handed to the
                // business dependency, which starts it, rather than being started here.
                Intent intent = ChatActivity.intent(CreateGroupConvActivity.this).convId(convBean.convId).get();
                ChatUiSdk.getBusinessDependency().jumpToChatActivity(CreateGroupConvActivity.this, intent);
            }
            finish();
        }

        @Override
        public void onCreateFailed(int convSelMode) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseStatusBarTranslucent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_create_group_conv);

        Bundle bundle = getIntent().getExtras();
        // The fragment is built from these extras, so launching without any extras fails at once
        // with an exception instead of showing an empty screen.
        if (bundle == null) {
            throw new IllegalArgumentException("no argument provided, see docs of this Activity for detail");
        }
        this.mCreateGroupConvFragment = CreateGroupConvFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.app_create_group_conv_fragment_container, mCreateGroupConvFragment)
                .commit();

        findView(R.id.base_title_action_back).setOnClickListener(this);
        ((TextView) findView(R.id.base_title_center_title)).setText(R.string.chatui_group_create_activity_title);
        mCreateGroupTextView = (TextView) findView(R.id.base_title_right_text_btn);
        mCreateGroupTextView.setVisibility(View.VISIBLE);
        // A colour selector is used so the button's text can look different when it is disabled by
        // a zero member count.
        ColorStateList colorStateList = ResourcesCompat.getColorStateList(getResources(), R.color.chatui_title_bar_btn_text_selector, getTheme());
        mCreateGroupTextView.setTextColor(colorStateList);
        mCreateGroupTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment performs the creation and reports back through
                // mCreateGroupCallBack; the returned subscription is kept for cleanup.
                mCreateGroupConvSubscription = mCreateGroupConvFragment.onClickCreateButton(mCreateGroupCallBack);
            }
        });
        // Registers this activity for member-count changes, which drive the title button's label
        // and enabled state.
        mCreateGroupConvFragment.setCallback(this);
    }

    @Override
    protected void onDestroy() {
        if (mCreateGroupConvSubscription != null) {
            mCreateGroupConvSubscription.unsubscribe();
            mCreateGroupConvSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back button is routed here; the create button has its own listener.
        if (i == R.id.base_title_action_back) {
            finish();
        }
    }

    @Override
    public void onSelectedMemberCountChanged(int count) {
        // For example, a count of 3 shows the numbered label formatted with 3 and enables the
        // button; a count of 0 restores the plain label and disables it.
        if (count > 0) {
            mCreateGroupTextView.setText(getString(R.string.chatui_group_create_ok_btn_with_num, count));
            // Only re-enables when needed, so repeated positive counts don't call setEnabled
            // again.
            if (!mCreateGroupTextView.isEnabled()) {
                mCreateGroupTextView.setEnabled(true);
            }
        } else {
            mCreateGroupTextView.setText(R.string.chatui_group_create_ok_btn);
            mCreateGroupTextView.setEnabled(false);
        }
    }
}
