/*
 * Lists a group conversation's members, leaving out the current user, and on a tap asks for
 * confirmation before calling setConvAdmin with the chosen member's ucid. onCreate reads the
 * conversation id, fetches the conversation detail and feeds its filtered member list to the
 * adapter. The row click, the confirm dialog and transferOwner then run in that order. mConvBean
 * is set in the same callback that supplies the rows, so it is loaded before any row can be
 * tapped. Errors show a toast; a reply with errno 0 closes the screen.
 */
package com.cydetec.sdk.chatui.conv.group.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.ModalLoadingView;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupConvTransferOwnerActivity extends ChatUiBaseActivity {
    private static final String TAG = GroupConvTransferOwnerActivity.class.getSimpleName();

    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();
    private long mConvId;
    private ModalLoadingView mLoadingView;

    private GroupConvTransferOwnerAdapter mAdapter;

    private ConvBean mConvBean;

    /**
     * Launches the screen from a fragment, passing only the conversation id under the key that
     * onCreate reads.
     */
    public static void startActivity(Fragment fragment, ConvBean conBean) {
        Intent intent = new Intent(fragment.getActivity(), GroupConvTransferOwnerActivity.class);
        intent.putExtra("com.cydetec.sdk.chatui.conv.group.convId", conBean.convId);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseStatusBarTranslucent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_group_conv_transfer_owner);
        initViews();
        Bundle bundle = getIntent().getExtras();
        mConvId = bundle != null ? bundle.getLong("com.cydetec.sdk.chatui.conv.group.convId") : 0;
        // A missing extra gives id 0 from getLong, which is rejected here with a toast and finish.
        if (bundle != null && mConvId != 0) {
            mCompositeSubscription.add(
                    IM.getInstance().fetchConvDetail(mConvId, new CallBackListener<ConvBean>() {
                        @Override
                        public void onResponse(ConvBean convBean) {
                            if (null != convBean) {
                                mConvBean = convBean;
                                // Members are filtered so that the current user never appears as a
                                // transfer target.
                                mAdapter.setDatas(filterMySelf(mConvBean.members));
                            } else {
                                String error = getString(R.string.chatui_chat_wrong_argument);
                                ToastUtil.toast(GroupConvTransferOwnerActivity.this, error);
                                finish();
                            }
                        }

                        @Override
                        public void onError(IMException e) {
                            String failGetConvDetailStr = getString(R.string.chatui_chat_wrong_argument);
                            ToastUtil.toast(GroupConvTransferOwnerActivity.this, failGetConvDetailStr);
                            Logg.w(TAG, failGetConvDetailStr, e);
                            finish();
                        }
                    })
            );
        } else {
            Toast.makeText(this, R.string.chatui_chat_wrong_argument, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns a new list without the entries whose ucid matches the current user's id.
     * TextUtils.equals treats two nulls as equal, so when there is no user id, members lacking a
     * ucid are dropped too. The input must be non-null.
     */
    private List<ShortUserInfo> filterMySelf(@NonNull List<ShortUserInfo> members) {
        List<ShortUserInfo> result = new ArrayList<>(members.size());
        String myUserId = ConvUiHelper.getMyUserId();
        for (ShortUserInfo member : members) {
            if (!TextUtils.equals(myUserId, member.ucid)) {
                result.add(member);
            }
        }
        return result;
    }

    private void initViews() {
        TextView titleTextView = (TextView) findView(R.id.base_title_center_title);
        titleTextView.setText(R.string.chatui_group_conv_transfer_owner);
        findView(R.id.base_title_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView membersListView = (ListView) findView(R.id.lv_members);
        mAdapter = new GroupConvTransferOwnerAdapter(this);
        membersListView.setAdapter(mAdapter);
        membersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into the adapter's filtered list.
                ShortUserInfo userInfo = mAdapter.getItem(position);
                showTransferOwnerConfirmDialog(userInfo);
            }
        });
    }

    /**
     * Confirm calls transferOwner before closing the dialog; cancel only closes it.
     */
    private void showTransferOwnerConfirmDialog(@NonNull final ShortUserInfo userInfo) {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setMessage(getString(R.string.chatui_group_transfer_owner_dialog_prompt_msg, userInfo.name));
        dialog.setPositiveButton(R.string.chatui_group_detail_ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transferOwner(userInfo);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.chatui_group_detail_cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Calls setConvAdmin for the chosen member behind a modal loading view, which is created on
     * first use and reused on later attempts.
     */
    private void transferOwner(final ShortUserInfo userInfo) {
        if (mLoadingView == null) {
            mLoadingView = new ModalLoadingView(this);
        }

        mLoadingView.show();
        IM.getInstance().setConvAdmin(mConvBean.convId, userInfo.ucid, new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo baseResponseInfo) {
                mLoadingView.dismiss();
                if (baseResponseInfo != null){
                    // The server's error text is toasted whether or not the call succeeded. errno
                    // 0 counts as success and closes the screen; any other value keeps it open for
                    // another choice.
                    ToastUtil.toast(GroupConvTransferOwnerActivity.this, StringUtil.trim(baseResponseInfo.error));

                    if (baseResponseInfo.errno == 0) {
                        finish();
                    }
                } else {
                    // A null response counts as failure and shows the local failure message.
                    ToastUtil.toast(GroupConvTransferOwnerActivity.this, R.string.chatui_group_conv_transfer_owner_fail);
                }
            }

            @Override
            public void onError(IMException e) {
                mLoadingView.dismiss();
                Logg.e(TAG, "setConvAdmin error", e);
                ToastUtil.toast(GroupConvTransferOwnerActivity.this, R.string.chatui_group_conv_transfer_owner_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the tracked conversation-detail request before the activity is torn down.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
