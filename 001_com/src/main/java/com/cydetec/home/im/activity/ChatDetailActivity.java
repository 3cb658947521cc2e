/*
 * Shows one chat conversation by hosting the SDK's ChatFragment, built from the launching intent's
 * extras, beneath a custom title bar. When the fragment enters a conversation, the activity keeps
 * its ConvBean, sets the title (with the member count added for groups) and passes the
 * conversation id to the chatState route. It passes 0 when the conversation is quit or the
 * activity stops, and passes the kept id again on start. A new intent carrying extras switches the
 * existing fragment to a different conversation. The activity is registered for unread-count
 * changes from onCreate to onDestroy, and it gives the title bar dependency the current ConvBean.
 */
package com.cydetec.home.im.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydetec.home.im.R;
import com.cydetec.router2.Router;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.chat.ChatFragment;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;
import com.cydetec.sdk.chatui.conv.group.detail.GroupConvDetailActivity;
import com.cydetec.sdk.chatui.dependency.IChatTitleBarDependency;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.MsgUnreadListener;

/**
 * 聊天界面
 */
public class ChatDetailActivity extends ChatUiBaseActivity implements IChatTitleBarDependency.IChatActivityInfo, MsgUnreadListener {

    private TextView mTitleView;
    private ChatFragment mChatFragment;
    /**
     * Null until the fragment first enters a conversation, so getConvBean and the detail button
     * can see null before then.
     */
    private ConvBean mConvBean;


    /**
     * Returns the builder that Im uses to put userId or convId into the intent;
     * ChatFragment.newInstance later reads those extras.
     */
    public static IUserInfo intent(@NonNull Context context) {
        return ChatFragment.intent(context, ChatDetailActivity.class);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the layout is inflated: the keyboard stays hidden when the window gains
        // focus, and the window resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        // Must run before initChatFragment so that mTitleView is found before the fragment
        // callback calls setupTitle.
        initView();
        initChatFragment();
        // Paired with the unregister call in onDestroy.
        ChatUiSdk.registerMsgUnreadListener(this);
    }

    @Override
    protected void onDestroy() {
        ChatUiSdk.unregisterMsgUnreadListener(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //reset会话
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mChatFragment.resetConversation(bundle);
        }
    }


    private void initView() {
        mTitleView = (TextView) findViewById(R.id.tv_title);
        //显示未读消息数
        ChatUiSdk.syncMsgUnreadCount(new LifecycleCallbackListener<Integer>(this) {
            @Override
            public void onResponseImpl(Integer unreadCount) {
                if (unreadCount != null) {
                    updateMsgUnreadCount(unreadCount);
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This button is shown only for group conversations; setupTitle sets its visibility.
        findViewById(R.id.tv_chat_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConvDetailBtnClicked(view);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before the first conversation is entered nothing is reported here; onConversationEnter
        // reports the id itself.
        if (mConvBean != null) {
            setChatState(mConvBean.convId);
        }
    }

    @Override
    protected void onStop() {
        // 0 is the id sent whenever no conversation is on screen, both here and on quit.
        setChatState(0);
        super.onStop();
    }

    private void initChatFragment() {
        mChatFragment = ChatFragment.newInstance(getIntent().getExtras());
        mChatFragment.setConversationChangedListener(new ChatFragment.ConversationChangedListener() {
            @Override
            public void onConversationEnter(@NonNull ConvBean convBean) {
                // Assigned before setupTitle, because setupTitle reads the display name from
                // mConvBean rather than from its argument.
                mConvBean = convBean;
                setupTitle(convBean);
                setChatState(convBean.convId);
            }

            @Override
            public void onConversationQuit(@NonNull ConvBean convBean) {
                setChatState(0);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_chat_container, mChatFragment);
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void setupTitle(@NonNull ConvBean convBean) {
        CharSequence title;
        title = ConvUiHelper.getDisplayAgentName(this, mConvBean);
        // Truncation happens before the member count is added, so the count suffix is never cut
        // off.
        title = ConvUiHelper.truncateLongTitle(this, mTitleView.getPaint(), title, 0.55f);
        // 群聊会话标题显示成员数
        if (convBean.convType == 2) {
            int memberCount = convBean.members.size();
            title = title + "(" + memberCount + ")";
        }
        // Only a group has a detail screen.
        findViewById(R.id.tv_chat_detail).setVisibility(convBean.convType == 2 ? View.VISIBLE : View.GONE);

        mTitleView.setText(title);
    }

    private void setChatState(long convId) {
        // Sends the id through the router as "convId"; the values used are a real conversation id
        // or 0.
        Router.create("lianjiahome://im/chatState").with("convId", convId).call();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Nullable
    @Override
    public ConvBean getConvBean() {
        return mConvBean;
    }

    @Override
    public void onConvDetailBtnClicked(View v) {
        // Passes mConvBean, which can be reached here only after setupTitle has made the button
        // visible for a group.
        startActivity(GroupConvDetailActivity.getStartIntent(this, mConvBean));
    }

    public void updateMsgUnreadCount(int msgUnreadCount) {

    }

}
