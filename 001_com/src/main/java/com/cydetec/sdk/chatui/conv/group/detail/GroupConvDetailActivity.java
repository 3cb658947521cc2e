/*
 * Hosts the group detail screen. It takes only a conversation id from its Intent, ends with a
 * toast when the id is missing, and otherwise puts a GroupConvDetailFragment for that id into its
 * container. The back button in its title bar finishes the activity.
 */
package com.cydetec.sdk.chatui.conv.group.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.im.bean.ConvBean;

/**
 * 群聊详情：成员、群名称、群名片、转让群主、退出群聊（GroupConvDetailFragment）
 */
public class GroupConvDetailActivity extends ChatUiBaseActivity {
    static final String EXTRA_CONV_ID = "com.cydetec.sdk.chatui.conv.group.convId";

    /**
     * Only the conversation id travels; the screen reads the group again.
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull ConvBean convBean) {
        Intent intent = new Intent(context, GroupConvDetailActivity.class);
        intent.putExtra(EXTRA_CONV_ID, convBean.convId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseStatusBarTranslucent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_group_conv_detail);
        ((TextView) findView(R.id.base_title_center_title)).setText(R.string.chatui_group_detail_title);
        findView(R.id.base_title_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getLongExtra falls back to 0, so a missing extra and an id of 0 both end in the
        // wrong-argument toast.
        long convId = getIntent().getLongExtra(EXTRA_CONV_ID, 0);
        if (convId == 0) {
            Toast.makeText(this, R.string.chatui_chat_wrong_argument, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Using replace rather than add keeps a single detail fragment in the container, even when
        // the activity is recreated and the manager has restored the old one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chatui_group_detail_fragment_container, GroupConvDetailFragment.newInstance(convId))
                .commit();
    }
}
