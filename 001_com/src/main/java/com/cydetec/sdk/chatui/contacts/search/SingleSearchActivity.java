/*
 * Runs one search for a keyword within a conversation and lists the matching messages. onCreate
 * reads the conversation id, title and keyword from the intent, stores the keyword in
 * mSearchContext, and sets up a list of MsgRecordForSingleConvItem rows. Each message in the
 * result becomes a row, paired with its sender from the result's conversation users. Rows are
 * bound with the shared mSearchContext, so they can read the keyword. The adapter reads mItems
 * directly, so every change to mItems is followed by notifyDataSetChanged.
 */
package com.cydetec.sdk.chatui.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.contacts.search.listitem.MsgRecordForSingleConvItem;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.MsgRecordSearchBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation that contain a keyword; a tap opens the chat at the message.
 */
public class SingleSearchActivity extends ChatUiBaseActivity {
    private static final String EXTRA_CONV_ID = "com.cydetec.sdk.chatui.contacts.search.conv_id";
    private static final String EXTRA_CONV_TITLE = "com.cydetec.sdk.chatui.contacts.search.conv_title";
    private static final String EXTRA_KEYWORD = "com.cydetec.sdk.chatui.contacts.search.keyword";

    /**
     * Holds the search subscription so onDestroy can drop it.
     */
    private final TrimOnAddCompositeSubscription mSubscriptions = new TrimOnAddCompositeSubscription();
    /**
     * A single instance is shared by every row; it holds the keyword from the intent.
     */
    private final SearchContext mSearchContext = new SearchContext();
    private final List<MsgRecordForSingleConvItem> mItems = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Puts convId in as a long, which onCreate reads back with getLongExtra.
     */
    public static void startSeatchMsgRecordForConvActivity(@NonNull Context context, long convId, String convTitle,
                                                           String keyword) {
        Intent intent = new Intent(context, SingleSearchActivity.class);
        intent.putExtra(EXTRA_CONV_ID, convId);
        intent.putExtra(EXTRA_CONV_TITLE, convTitle);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_single_search);
        ((TextView) findView(R.id.base_title_center_title)).setText(getIntent().getStringExtra(EXTRA_CONV_TITLE));
        findView(R.id.base_title_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchContext.setSearchKeyword(getIntent().getStringExtra(EXTRA_KEYWORD));
        RecyclerView recyclerView = findView(R.id.chatui_single_search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Has a single view type, so every holder is a MsgRecordForSingleConvItem holder.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return MsgRecordForSingleConvItem.onCreateViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                mItems.get(position).onBindViewHolder(holder, position, mSearchContext);
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // A missing conversation id is read as 0 and searched as is.
        search(getIntent().getLongExtra(EXTRA_CONV_ID, 0));
    }

    private void search(long convId) {
        // The keyword may be null if the caller passed none; it is passed on unchanged.
        mSubscriptions.add(IM.getInstance().searchConvMsgRecord(convId, mSearchContext.getSearchKeyword(),
                new LifecycleCallbackListener<MsgRecordSearchBean>(this) {
                    @Override
                    public void onResponseImpl(MsgRecordSearchBean result) {
                        // Clearing first makes each result replace the list; a null result or null
                        // msgs leaves it empty.
                        mItems.clear();
                        if (result != null && result.msgs != null) {
                            for (Msg msg : result.msgs) {
                                // Each sender is found by a linear scan, so the cost grows with
                                // messages times users.
                                mItems.add(new MsgRecordForSingleConvItem(msg, findSender(result, msg.getMsgFrom())));
                            }
                        }
                        // Notifies only once the list is fully rebuilt.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorImpl(IMException e) {
                        // On error the current rows stay as they are.
                        Logg.w(TAG, "searchConvMsgRecord error", e);
                        ToastUtil.toast(SingleSearchActivity.this, R.string.chatui_search_msg_record_failed);
                    }
                }));
    }

    /**
     * The sender among the conversation's users; one not found shows with the sender id only.
     */
    private static ShortUserInfo findSender(MsgRecordSearchBean result, String ucid) {
        if (result.convUsers != null) {
            for (ShortUserInfo user : result.convUsers) {
                // A null ucid never matches, not even a user whose ucid is null.
                if (ucid != null && ucid.equals(user.ucid)) {
                    return user;
                }
            }
        }
        // For example, ucid "u1" not among the users gives a sender with ucid "u1" and name "u1".
        ShortUserInfo sender = new ShortUserInfo();
        sender.ucid = ucid;
        sender.name = ucid;
        return sender;
    }

    @Override
    protected void onDestroy() {
        // Drops the search subscription before the activity is destroyed.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
