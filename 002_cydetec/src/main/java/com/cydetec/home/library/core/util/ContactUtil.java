/*
 * Starts a phone call after the user confirms. The list overload shows one dialog item per number,
 * and tapping an item passes that number to the single-number overload. The single-number overload
 * shows a confirm dialog whose title is built from the call_prompt string and the trimmed number,
 * then sends ACTION_CALL when the positive button is pressed. An empty number only shows a toast.
 */
package com.cydetec.home.library.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * 联系人工具类
 */
public class ContactUtil {
    private static final String TAG = "ContactUtil";

    /**
     * 拨打电话
     */
    public static void goToCall(final Context context, List<String> phoneNumListStrings) {
        // The array is final so the click listener can index it with the tapped position.
        final String[] phoneNumList = phoneNumListStrings.toArray(new String[phoneNumListStrings.size()]);

        new MyAlertDialog(context)
                .setTitleChain(R.string.call_phone_list)
                .setItems(phoneNumList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the analytics bridge returns 1 for this click, the click goes no
                        // further and no call dialog opens.
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        ContactUtil.goToCall(context, phoneNumList[which]);
                    }
                })
                .show();
    }

    /**
     * 拨打电话
     */
    public static void goToCall(final Context context, String phoneNum) {
        if (!StringUtil.isEmpty(phoneNum)) {
            // The trimmed number is used both in the dialog title and later in the tel: URI.
            final String phoneNumListStrings = StringUtil.trim(phoneNum);
            new MyAlertDialog(context)
                    .setTitleChain(StringUtil.getFromHtmlString(context.getString(R.string.call_prompt),
                            phoneNumListStrings).toString())
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                return;
                            }
                            // Any occurrences of the R.string.turn text are replaced with commas
                            // before the number goes into the URI.
                            String telePhoneNum = StringUtil.replaceAndTrim(phoneNumListStrings,
                                    context.getString(R.string.turn), ",");
                            if (!StringUtil.isEmpty(telePhoneNum)) {
                                try {
                                    Uri uri = Uri.parse("tel:" + telePhoneNum);
                                    if (uri != null) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                        // NEW_TASK lets startActivity work when the context is not
                                        // an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
                                    ToastUtil.toast(R.string.no_tele_service);
                                }
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            ToastUtil.toast(R.string.no_tele_prompt);
        }
    }

}
