/*
 * A transparent activity that joins a group from a scanned QR code URL. It reads the signed token
 * from the URL's "s" query parameter and asks the user to confirm in a dialog. On confirmation it
 * calls IM's join-by-QR-code request, keeping the subscription in a composite. The callbacks
 * either open the joined conversation's chat through the business dependency or show a failure
 * toast, and then finish the activity. Every path ends in finish, so nothing is left on screen
 * after the dialog closes, and onDestroy unsubscribes any pending request.
 */
package com.cydetec.sdk.chatui.conv.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IMsgBuilderActions;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.ConvInfoResult;

public class GroupJoinByQrCodeActivity extends ChatUiBaseActivity {

    /**
     * Intent extra key for the scanned URL; getStartIntent writes it and onCreate reads it.
     */
    public static final String QR_CODE_URL = "com.cydetec.sdk.chatui.conv.group.qr_code";

    /**
     * Holds the join request so onDestroy can unsubscribe it if the activity ends before the
     * response comes back.
     */
    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();

    /**
     * Set on the first tap of the positive button, so later taps return early and send no second
     * join request while the dialog stays up.
     */
    private boolean mJoinRequested;

    public static Intent getStartIntent(Context context, String qrCodeUrl){
        Intent intent = new Intent(context, GroupJoinByQrCodeActivity.class);
        intent.putExtra(QR_CODE_URL, qrCodeUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent theme, transparent background and zero window animation are applied
        // before super.onCreate, so only the dialog shows over the previous screen, with no
        // transition.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setWindowAnimations(0);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(QR_CODE_URL);
        // With no URL there is nothing to join, so the activity ends at once.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }
        try {
            // For example, a URL ending in "?s=abc" gives the token "abc"; a URL without an "s"
            // parameter gives null, and the activity finishes.
            final String sign = Uri.parse(url).getQueryParameter("s");
            if (TextUtils.isEmpty(sign)) {
                finish();
            } else {
                MyAlertDialog mDialog = new MyAlertDialog(this);
                mDialog.setMessage(R.string.chatui_group_invitation_confirm_msg);
                mDialog.setPositiveButton(R.string.chatui_group_detail_ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mJoinRequested) {
                            return;
                        }
                        mJoinRequested = true;
                        mCompositeSubscription.add(
                                IM.getInstance().joinGroupConvByQrcode(sign, new CallBackListener<BaseResponse<ConvInfoResult>>() {
                                    @Override
                                    public void onResponse(BaseResponse<ConvInfoResult> response) {
                                        // Success needs a non-null response, data and conv_info. A
                                        // missing level anywhere is treated as a failed join and
                                        // shows the same toast as onError.
                                        if (response != null && response.data != null && response.data.conv_info != null) {
                                            IUserInfo userInfo = ChatActivity.intent(GroupJoinByQrCodeActivity.this);
                                            IMsgBuilderActions builderActions = userInfo.convId(response.data.conv_info.conv_id);
                                            ChatUiSdk.getBusinessDependency().jumpToChatActivity(GroupJoinByQrCodeActivity.this, builderActions.get());
                                        } else {
                                            String failed = getString(R.string.chatui_group_invitation_join_failed);
                                            ToastUtil.toast(GroupJoinByQrCodeActivity.this, failed);
                                        }
                                        // Reached on both branches, so the activity closes after
                                        // the chat screen is started or after the failure toast.
                                        finish();
                                    }

                                    @Override
                                    public void onError(IMException e) {
                                        String failed = getString(R.string.chatui_group_invitation_join_failed);
                                        ToastUtil.toast(GroupJoinByQrCodeActivity.this, failed);
                                        finish();
                                    }
                                })
                        );
                    }
                });
                mDialog.setNegativeButton(R.string.chatui_group_detail_cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // Any dismissal of the dialog also finishes the activity, so the transparent
                // window never stays behind with nothing visible.
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //dialog关闭时finish此Activity
                        finish();
                    }
                });
                // Auto-dismiss is off, so the dialog can still be tapped after the first
                // confirmation; the mJoinRequested check handles those repeat taps.
                mDialog.setAutoDismiss(false);
                mDialog.show();
            }
        }catch (Exception e){
            // Any exception while parsing the URL or building the dialog is printed and the
            // activity finishes instead of staying as an empty window.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the pending join request before the base teardown.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
