/*
 * Shows the conversation list and keeps it current. onCreate sets up the title bar and the list,
 * then registers the activity for conversation changes. Each onResume fetches the list and asks
 * for a message sync. Each change reported through onConvUpdated posts another fetch to the main
 * thread. Every fetch result is sorted by ConversationListHelper before it replaces the adapter's
 * data. Fetch subscriptions are collected so onDestroy can drop them, and it also removes the
 * listener.
 */
package com.cydetec.home.im.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.home.im.R;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListAdapter;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListHelper;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.service.IMService;

import java.util.List;

/**
 * 消息中心：会话列表（单聊、群聊、系统号、订阅号、通知号、折叠的服务号），随会话变化刷新
 */
public class MessageActivity extends ChatUiBaseActivity implements ConvListener {
    /**
     * Passed to the adapter as its image-load tag.
     */
    private static final String IMAGE_LOAD_TAG = MessageActivity.class.getSimpleName();

    /**
     * Collects every fetch subscription so onDestroy can unsubscribe them together.
     */
    private final TrimOnAddCompositeSubscription mSubscriptions = new TrimOnAddCompositeSubscription();
    private ConversationListAdapter mAdapter;
    /**
     * A single Runnable is reused for each conversation update, so onConvUpdated creates nothing
     * new per call.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshConvList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findView(R.id.base_title_center_title)).setText(R.string.im_message_title);
        findView(R.id.base_title_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findView(R.id.chatui_conv_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConversationListAdapter(this, this, IMAGE_LOAD_TAG);
        recyclerView.setAdapter(mAdapter);
        // Matched by unregisterConvListener in onDestroy.
        IM.getInstance().registerConvListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list also picks up changes made while the activity was
        // hidden.
        refreshConvList();
        // New messages come in with the next sync; ask for it now.
        IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
    }

    private void refreshConvList() {
        // Each refresh adds a new subscription; the callback is tied to this activity's lifecycle.
        mSubscriptions.add(IM.getInstance().fetchConvList(new LifecycleCallbackListener<List<ConvBean>>(this) {
            @Override
            public void onResponseImpl(List<ConvBean> convBeans) {
                // The sorted result replaces the adapter's whole list.
                mAdapter.setDataList(ConversationListHelper.getSortedConvList(convBeans));
            }

            @Override
            public void onErrorImpl(IMException e) {
                Logg.w(TAG, "fetchConvList error", e);
                ToastUtil.toast(MessageActivity.this, R.string.chatui_conv_fail_to_get_converation_list);
            }
        }));
    }

    /**
     * Called off the main thread.
     */
    @Override
    public void onConvUpdated() {
        // Moves the refresh to the main thread, where the adapter is updated; a burst of updates
        // starts one fetch each.
        runOnUiThread(mRefreshRunnable);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further updates from posting new refreshes.
        IM.getInstance().unregisterConvListener(this);
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
