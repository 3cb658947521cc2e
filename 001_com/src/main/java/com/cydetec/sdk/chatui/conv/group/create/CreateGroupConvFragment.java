/*
 * Lets the user pick the members of a new group from the peers of conversations of type 1, leaving
 * out the fixed members passed in the arguments. onViewCreated sets up a multiple-choice list and
 * loads the candidates. Each tap reports the number of checked rows to the optional Callback. The
 * host later calls onClickCreateButton, which sends the fixed ids plus the checked ids to
 * createConv and reports through a CreateGroupCallback. mCandidates and the adapter are filled in
 * step, so a list position indexes both, and getSelectedIds depends on that.
 */
package com.cydetec.sdk.chatui.conv.group.create;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Picks the members of a new group among the people the user has single chats with. Arguments:
 * EXTRA_CONV_SEL_MODE (0: open the new group's chat) and EXTRA_MEMBER_IDS (members who are in
 * the group without being picked, e.g. the peer of the chat it starts from).
 */
public class CreateGroupConvFragment extends ChatUiBaseFragment implements LifecycleCallbackListener.IGetActivityCallback {
    /**
     * Read back in onClickCreateButton, which returns it unchanged through both
     * CreateGroupCallback methods; it is 0 when there are no arguments.
     */
    public static final String EXTRA_CONV_SEL_MODE = "com.cydetec.sdk.chatui.conv.group.create.conv_sel_mode";
    /**
     * An ArrayList of ucids, read by getFixedMemberIds.
     */
    public static final String EXTRA_MEMBER_IDS = "com.cydetec.sdk.chatui.conv.group.create.member_ids";

    /**
     * The number of picked members changed.
     */
    public interface Callback {
        void onSelectedMemberCountChanged(int count);
    }

    /**
     * Result of onClickCreateButton.
     */
    public interface CreateGroupCallback {
        void onCreateSucceed(@NonNull ConvBean convBean, int convSelMode);

        void onCreateFailed(int convSelMode);
    }

    /**
     * Row i of mAdapter shows mCandidates.get(i), so a checked position of the list maps straight
     * to a user here.
     */
    private final List<ShortUserInfo> mCandidates = new ArrayList<>();
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Set by the host and may be null; every call to it is guarded.
     */
    private Callback mCallback;

    public static CreateGroupConvFragment newInstance(@NonNull Bundle arguments) {
        CreateGroupConvFragment fragment = new CreateGroupConvFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    /**
     * The fragment passes itself to each LifecycleCallbackListener as IGetActivityCallback, and
     * this supplies its host activity.
     */
    @Override
    public Context getPluginContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_create_group_conv, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.chatui_create_group_member_list);
        // With CHOICE_MODE_MULTIPLE the ListView keeps the checked positions that getSelectedIds
        // reads; no other selection state is stored.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCallback != null) {
                    // The count is recomputed from the list's checked positions on every tap, so a
                    // tap that unchecks a row also reports the lower number.
                    mCallback.onSelectedMemberCountChanged(getSelectedIds().size());
                }
            }
        });
        if (mCallback != null) {
            // Reports 0 before the conversation list arrives, so the host starts from no
            // selection.
            mCallback.onSelectedMemberCountChanged(0);
        }
        loadCandidates();
    }

    private void loadCandidates() {
        IM.getInstance().fetchConvList(new LifecycleCallbackListener<List<ConvBean>>(this) {
            @Override
            public void onResponseImpl(List<ConvBean> convBeans) {
                // The fixed ids are read once per response and used to filter every peer below.
                List<String> fixed = getFixedMemberIds();
                // Both lists are cleared together, so a second response neither duplicates rows
                // nor breaks the position match between them.
                mCandidates.clear();
                mAdapter.clear();
                if (convBeans != null) {
                    for (ConvBean convBean : convBeans) {
                        // Only conversations of type 1 that yield peer info give a candidate; a
                        // peer already among the fixed members is skipped. For example, with fixed
                        // ["a"] and chats with "a" and "b", only "b" is listed.
                        ShortUserInfo peer = convBean.convType == 1 ? ConvUiHelper.getPeerInfo(convBean) : null;
                        if (peer != null && !fixed.contains(peer.ucid)) {
                            mCandidates.add(peer);
                            mAdapter.add(ConvUiHelper.getPeerDisplayName(peer));
                        }
                    }
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
                Logg.w(TAG, "fetchConvList error", e);
                ToastUtil.toast(getActivity(), R.string.chatui_conv_fail_to_get_converation_list);
            }
        });
    }

    @NonNull
    private List<String> getFixedMemberIds() {
        // Without arguments, or without the key, an empty list is returned, so callers never get
        // null.
        ArrayList<String> ids = getArguments() == null ? null : getArguments().getStringArrayList(EXTRA_MEMBER_IDS);
        return ids == null ? new ArrayList<String>() : ids;
    }

    /**
     * Walks positions 0 to mCandidates.size() - 1; a position never checked reads false. With rows
     * [b, c, d] and positions 0 and 2 checked, the result is [b.ucid, d.ucid].
     */
    private List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mCandidates.size(); i++) {
            if (checked.get(i)) {
                ids.add(mCandidates.get(i).ucid);
            }
        }
        return ids;
    }

    /**
     * Creates the group of the picked and the fixed members on the IM server.
     */
    public Subscription onClickCreateButton(@NonNull final CreateGroupCallback callback) {
        // Read when the button is clicked, not kept in a field, and handed back as is to whichever
        // callback method runs.
        final int convSelMode = getArguments() == null ? 0 : getArguments().getInt(EXTRA_CONV_SEL_MODE);
        // Fixed members come first, then the picked ones; the two do not overlap, because fixed
        // ids were left out of the candidates.
        List<String> members = new ArrayList<>(getFixedMemberIds());
        members.addAll(getSelectedIds());
        // The conversation is requested with type 2. The Subscription is returned so the caller
        // can cancel the request.
        return IM.getInstance().createConv(members, 2, new LifecycleCallbackListener<ConvCreateBean>(this) {
            @Override
            public void onResponseImpl(ConvCreateBean response) {
                // Success needs a response, errno 0 and the new conversation in data; anything
                // else shows a toast and calls onCreateFailed.
                if (response != null && response.errno == 0 && response.data != null) {
                    callback.onCreateSucceed(response.data, convSelMode);
                } else {
                    // Prefers the server's error text and uses the generic failure string when the
                    // response or its error is missing.
                    ToastUtil.toast(getActivity(), response == null || TextUtils.isEmpty(response.error)
                            ? getString(R.string.chatui_group_create_failed) : response.error);
                    callback.onCreateFailed(convSelMode);
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
                ToastUtil.toast(getActivity(), R.string.chatui_group_create_failed);
                callback.onCreateFailed(convSelMode);
            }
        });
    }
}
