/*
 * Shows a group's details and carries out the actions on it. On each resume, loadConv fetches the
 * conversation, then loadMembers fetches the member list and showMembers builds one row per
 * member. mConvBean is shared by all the handlers and stays null until the first fetch returns, so
 * the click handlers check it first. Renaming and leaving show a modal loading view while their
 * request runs. The Subscription of every request goes into mSubscriptions, which onDestroyView
 * unsubscribes.
 */
package com.cydetec.sdk.chatui.conv.group.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.ModalLoadingView;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.List;

/**
 * The group's members, its name (changed by members when the config allows), its name card,
 * transfer of the owner (owner only) and leaving the group.
 */
public class GroupConvDetailFragment extends ChatUiBaseFragment implements LifecycleCallbackListener.IGetActivityCallback {
    /**
     * Read through ChatUiSdk's business dependency with a default of false, so renaming is refused
     * unless the business config sets it to true.
     */
    private static final String CONFIG_CAPABLE_OF_MODIFY_GROUP = "chatui.group.capable_of_modify_group.boolean";

    /**
     * Holds the Subscription of every request this fragment starts; onDestroyView unsubscribes
     * them together.
     */
    private final TrimOnAddCompositeSubscription mSubscriptions = new TrimOnAddCompositeSubscription();
    private long mConvId;
    /**
     * The last conversation fetched; null until loadConv's first response, and its name is updated
     * locally after a successful rename.
     */
    private ConvBean mConvBean;
    private LinearLayout mMembersLayout;
    private TextView mMembersTitle;
    private TextView mGroupName;
    private View mTransferOwner;
    private ModalLoadingView mLoadingView;

    static GroupConvDetailFragment newInstance(long convId) {
        GroupConvDetailFragment fragment = new GroupConvDetailFragment();
        Bundle args = new Bundle();
        args.putLong(GroupConvDetailActivity.EXTRA_CONV_ID, convId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getPluginContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_group_conv_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is always set by newInstance from the activity, which has already rejected
        // an id of 0.
        mConvId = getArguments().getLong(GroupConvDetailActivity.EXTRA_CONV_ID);
        mLoadingView = new ModalLoadingView(getActivity());
        mMembersLayout = (LinearLayout) view.findViewById(R.id.chatui_group_detail_members);
        mMembersTitle = (TextView) view.findViewById(R.id.chatui_group_detail_members_title);
        mGroupName = (TextView) view.findViewById(R.id.chatui_group_detail_name);
        mTransferOwner = view.findViewById(R.id.chatui_group_detail_transfer_owner);
        view.findViewById(R.id.chatui_group_detail_name_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeTitleDialog();
            }
        });
        view.findViewById(R.id.chatui_group_detail_name_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first fetch has returned does nothing.
                if (mConvBean != null) {
                    startActivity(GroupConvNameCardActivity.getStartIntent(getActivity(), mConvBean));
                }
            }
        });
        mTransferOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConvBean != null) {
                    GroupConvTransferOwnerActivity.startActivity(GroupConvDetailFragment.this, mConvBean);
                }
            }
        });
        view.findViewById(R.id.chatui_group_detail_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, e.g. from a transfer of the owner.
        loadConv();
    }

    private void loadConv() {
        // loadMembers is only started from the success path, after mConvBean is set, because its
        // fallback reads mConvBean.members.
        mSubscriptions.add(IM.getInstance().fetchConvDetail(mConvId, new LifecycleCallbackListener<ConvBean>(this) {
            @Override
            public void onResponseImpl(ConvBean convBean) {
                if (convBean == null) {
                    ToastUtil.toast(getActivity(), R.string.chatui_chat_detail_get_info_failed);
                    return;
                }
                mConvBean = convBean;
                mGroupName.setText(convBean.name);
                // The transfer row is shown only when the conversation's admin equals the current
                // user id.
                mTransferOwner.setVisibility(TextUtils.equals(convBean.admin, ConvUiHelper.getMyUserId())
                        ? View.VISIBLE : View.GONE);
                loadMembers();
            }

            @Override
            public void onErrorImpl(IMException e) {
                Logg.w(TAG, "fetchConvDetail error", e);
                ToastUtil.toast(getActivity(), R.string.chatui_chat_detail_get_info_failed);
            }
        }));
    }

    private void loadMembers() {
        mSubscriptions.add(IM.getInstance().fetchConvMemberList(mConvId, new LifecycleCallbackListener<List<ShortUserInfo>>(this) {
            @Override
            public void onResponseImpl(List<ShortUserInfo> members) {
                // When the server returns no list, the members held in the conversation fetched
                // before are shown instead.
                showMembers(members != null ? members : mConvBean.members);
            }

            @Override
            public void onErrorImpl(IMException e) {
                Logg.w(TAG, "fetchConvMemberList error", e);
                // A failed request also falls back to the conversation's own member list, after
                // logging the error.
                showMembers(mConvBean.members);
            }
        }));
    }

    private void showMembers(@NonNull List<ShortUserInfo> members) {
        // The title takes the member count as its format argument.
        mMembersTitle.setText(getString(R.string.chatui_group_detail_members, members.size()));
        // Rows are removed before the new ones are added, so that repeated loads on each resume do
        // not stack rows.
        mMembersLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (ShortUserInfo member : members) {
            // Each row reuses the transfer-owner item layout, with its avatar, user name and
            // organisation name views.
            View row = inflater.inflate(R.layout.chatui_item_group_conv_transfer_owner, mMembersLayout, false);
            ConvUiHelper.loadAvatar(getActivity(), member.avatar, (ImageView) row.findViewById(R.id.iv_avatar),
                    R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size, false, this);
            ContactsUiHelper.setupUserName(member, (TextView) row.findViewById(R.id.tv_user_name));
            ContactsUiHelper.setupOrgName(member, (TextView) row.findViewById(R.id.tv_org_name));
            mMembersLayout.addView(row);
        }
    }

    private void showChangeTitleDialog() {
        if (mConvBean == null) {
            return;
        }
        // Checked on every tap, so a config change takes effect without reopening the screen.
        if (!ChatUiSdk.getBusinessDependency().getConfigBooleanValue(CONFIG_CAPABLE_OF_MODIFY_GROUP, false)) {
            ToastUtil.toast(getActivity(), R.string.chatui_group_detail_cannot_change_name);
            return;
        }
        final EditText editText = new EditText(getActivity());
        editText.setSingleLine();
        editText.setText(mConvBean.name);
        new MyAlertDialog(getActivity())
                .setView(editText)
                .setPositiveButton(R.string.chatui_group_detail_ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A title that is empty after StringUtil.trim, or equal to the current
                        // name, sends no request; for example, confirming the dialog with the name
                        // "Team" left as it is does nothing.
                        String title = StringUtil.trim(editText.getText().toString());
                        if (!TextUtils.isEmpty(title) && !title.equals(mConvBean.name)) {
                            changeTitle(title);
                        }
                    }
                })
                .setNegativeButton(R.string.chatui_group_detail_cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The loading view is dismissed in both the response and the error path.
     */
    private void changeTitle(final String title) {
        mLoadingView.show();
        mSubscriptions.add(IM.getInstance().setConvTitle(mConvId, title, new LifecycleCallbackListener<BaseResponseInfo>(this) {
            @Override
            public void onResponseImpl(BaseResponseInfo response) {
                mLoadingView.dismiss();
                if (response != null && response.errno == 0) {
                    // Updating mConvBean keeps the dialog's prefill and the unchanged-name check
                    // in line with the new name, without fetching again.
                    mConvBean.name = title;
                    mGroupName.setText(title);
                } else {
                    // Shows the server's error text when there is one, and the generic rename
                    // failure string otherwise.
                    ToastUtil.toast(getActivity(), response == null || TextUtils.isEmpty(response.error)
                            ? getString(R.string.chatui_group_detail_change_name_failed) : response.error);
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
                mLoadingView.dismiss();
                ToastUtil.toast(getActivity(), R.string.chatui_group_detail_change_name_failed);
            }
        }));
    }

    private void showLeaveDialog() {
        new MyAlertDialog(getActivity())
                .setMessage(R.string.chatui_group_detail_leave_confirm)
                .setPositiveButton(R.string.chatui_group_detail_ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        leave();
                    }
                })
                .setNegativeButton(R.string.chatui_group_detail_cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A success is a response with errno 0; it finishes the host activity, and any other result
     * leaves the screen open with a toast.
     */
    private void leave() {
        mLoadingView.show();
        mSubscriptions.add(IM.getInstance().deleteAndLeaveGroupConv(mConvId, new LifecycleCallbackListener<BaseResponseInfo>(this) {
            @Override
            public void onResponseImpl(BaseResponseInfo response) {
                mLoadingView.dismiss();
                if (response != null && response.errno == 0) {
                    getActivity().finish();
                } else {
                    ToastUtil.toast(getActivity(), R.string.chatui_group_detail_leave_failed);
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
                mLoadingView.dismiss();
                ToastUtil.toast(getActivity(), R.string.chatui_group_detail_leave_failed);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView covers every request added here, including
        // reloads from earlier resumes.
        mSubscriptions.unsubscribe();
        super.onDestroyView();
    }
}
