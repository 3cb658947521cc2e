/*
 * Shows an official account as a one-line search result with only its avatar and
 * keyword-highlighted name, hiding the organisation line and both action buttons. A click picks
 * its route by looking up the account id in OfficialAccountConfigManager's system-user map. If the
 * account is found, its conversation is queried through IM asynchronously, and a
 * ConvListAccountBean is given to the host's onOfficialAccountItemClicked. If not, the account is
 * wrapped in a minimal ShortUserInfo and opened as an ordinary user chat through
 * ContactsOperationCallback.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.AccountInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * 公众号条目
 *
 */
public class OfficialAccountOneLineListItem implements IContactSearchResultListItem {
    /**
     * This is the log tag for failed conversation queries.
     */
    private static final String TAG = "OfficialAccountOneLineListItem";

    private final AccountDetailInfo mAccountInfo;
    private final ContactsOperationCallback mCallback;

    public OfficialAccountOneLineListItem(@NonNull AccountDetailInfo userInfo,
                                          @NonNull ContactsOperationCallback callback) {
        mAccountInfo = userInfo;
        mCallback = callback;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatui_contacts_search_result_list_one_line_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                 @NonNull final SearchContext searchContext) {
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final Context context = viewHolder.itemView.getContext();
        ConvUiHelper.loadAvatar(context, mAccountInfo.avatar, itemViewHolder.mAvatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size,
                false, context);
        // Unlike the other rows, the name here is the account name, run through setupText with the
        // keyword.
        ContactsUiHelper.setupText(mAccountInfo.name, itemViewHolder.mNameTextView, searchContext.getSearchKeyword());

        // These views come from the shared one-line layout but have no use for an official
        // account, so they are hidden on every bind.
        itemViewHolder.mOrgNameTextView.setVisibility(View.GONE);
        itemViewHolder.mCallPhoneImageButton.setVisibility(View.GONE);
        itemViewHolder.mGotoChatImageButton.setVisibility(View.GONE);

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The lookup happens at click time, not bind time, so the route follows the map's
                // contents at the moment of the click.
                final AccountInfo accountInfo = OfficialAccountConfigManager.getInstance()
                        .getSystemUserIdMap().get(mAccountInfo.accountId);
                if (accountInfo != null) {
                    // The callback arrives later. On error the failure is only logged and the
                    // click has no visible result.
                    IM.getInstance().queryConvByUserId(mAccountInfo.accountId, new CallBackListener<ConvBean>() {
                        public void onError(IMException e) {
                            Logg.e(TAG, "queryConvByUserId onError", e);
                        }

                        @Override
                        public void onResponse(ConvBean convBean) {
                            // A null conversation also ends the click with no action.
                            if (convBean != null) {
                                ConvListAccountBean convListBean = new ConvListAccountBean(convBean, accountInfo);
                                // The clicked view v is passed on, which is why the parameter is
                                // final, as the anonymous callback must capture it.
                                ChatUiSdk.getBusinessDependency().onOfficialAccountItemClicked(context, convListBean, v);
                            }
                        }
                    });
                } else {
                    // Only avatar, name and the account id (as ucid) are copied; every other
                    // ShortUserInfo field stays at its default.
                    ShortUserInfo shortUserInfo = new ShortUserInfo();
                    shortUserInfo.avatar = mAccountInfo.avatar;
                    shortUserInfo.name = mAccountInfo.name;
                    shortUserInfo.ucid = mAccountInfo.accountId;
                    // 公众号类型
                    shortUserInfo.type = 3;
                    mCallback.goToUserChat(shortUserInfo);
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        // View type 2, which differs from the 5 and 4 returned by the other items here.
        return 2;
    }

    /**
     * This holder is private, so only this class's onCreateViewHolder makes it, and the cast in
     * onBindViewHolder depends on that.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mAvatarImageView;
        final TextView mNameTextView;
        final TextView mOrgNameTextView;
        final ImageButton mCallPhoneImageButton;
        final ImageButton mGotoChatImageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarImageView = ViewHelper.findView(itemView, R.id.chatui_iv_contacts_avatar);
            mNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_user_name);
            mOrgNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_org_name);
            mCallPhoneImageButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_call_phone);
            mGotoChatImageButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_send_msg);
        }
    }
}
