/*
 * Turns contact-row taps into effects on the one activity it is built with: a plain message
 * dialog, a dial intent, or a chat screen opened through the business dependency. Its only state
 * is that activity, so one instance can serve every row of a list.
 */
package com.cydetec.sdk.chatui.contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.chat.ChatActivity;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * Contact actions from a screen: a user's details in a dialog, the dialer with the user's
 * number, the chat with a user or a group.
 */
public class ContactsOperationCallbackImpl implements ContactsOperationCallback {
    private final Activity mActivity;

    public ContactsOperationCallbackImpl(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public void goToUserDetail(@NonNull ShortUserInfo userInfo) {
        StringBuilder detail = new StringBuilder();
        // The remark wins over the name. Empty or null values are dropped by appendLine, so a user
        // with only a name and a mobile gets a two-line message.
        appendLine(detail, TextUtils.isEmpty(userInfo.remark) ? userInfo.name : userInfo.remark);
        appendLine(detail, userInfo.org);
        appendLine(detail, userInfo.position);
        appendLine(detail, userInfo.mobile);
        new MyAlertDialog(mActivity).setMessage(detail.toString()).show();
    }

    /**
     * Adds a line only when it is non-empty, with a newline in front only if text is already
     * there. The message therefore never starts or ends with a blank line.
     */
    private static void appendLine(StringBuilder builder, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(line);
        }
    }

    @Override
    public void makePhoneCall(@NonNull ShortUserInfo userInfo) {
        // Mobile first, company phone as the fallback. With neither, a toast is shown and no
        // intent is started. ACTION_DIAL only fills in the dialer, so no call is placed without
        // the user.
        String phone = !TextUtils.isEmpty(userInfo.mobile) ? userInfo.mobile : userInfo.compPhone;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(mActivity, R.string.chatui_contacts_no_phone);
            return;
        }
        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void goToUserChat(@NonNull ShortUserInfo userInfo) {
        ChatUiSdk.getBusinessDependency().jumpToChatActivity(mActivity,
                ChatActivity.intent(mActivity).userId(userInfo.ucid).get());
    }

    @Override
    public void goToGroupChat(@NonNull ConvBean convBean) {
        ChatUiSdk.getBusinessDependency().jumpToChatActivity(mActivity,
                ChatActivity.intent(mActivity).convId(convBean.convId).get());
    }
}
