/*
 * Runs the contact-the-owner flow. loadDataAndShowContactDialog shows a progress bar, fetches
 * contact info for a house id and, on a correct response, opens a confirm dialog. Confirming dials
 * the owner's number when one is present and reports the action with buyOrRent. It then opens a
 * follow-up dialog whose three choices report back through Callback. All methods are static, and
 * the only state is what each anonymous listener captures, so the same context, info and listener
 * travel through the whole chain.
 */
package com.cydetec.home.house.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseContactInfoVo;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

public class HouseContactHelper {

    /**
     * onCreateFollowCallback receives one of two fixed reason strings from the follow-up dialog,
     * and onWriteFollowCallback is called for its third option.
     */
    public interface Callback {
        void onCreateFollowCallback(String s);

        void onWriteFollowCallback();
    }

    public static void loadDataAndShowContactDialog(final Context context, String id, final String buyOrRent, final Callback listener) {
        final HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        final MyProgressBar progressBar = new MyProgressBar(context);
        progressBar.show();
        HttpCall<Result<HouseContactInfoVo>> mHouseContactInfoCall = houseSourceApi.getContactInfo(id);
        mHouseContactInfoCall.enqueue(new SimpleCallbackAdapter<Result<HouseContactInfoVo>>(context) {
            @Override
            public void onResponse(Result<HouseContactInfoVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // The progress bar is dismissed on every response, before dataCorrect is checked.
                progressBar.dismiss();
                if (dataCorrect) {
                    if (entity != null) {
                        // entity.data may still be null here; it is passed on as is, and the
                        // confirm button's handler checks info for null before dialing.
                        showContractDetailDialog(context, buyOrRent, entity.data, listener);
                    }
                }
            }
        });
    }

    private static void showContractDetailDialog(final Context context, final String buyOrRent, final HouseContactInfoVo info, final Callback listener) {
        final MyAlertDialog myAlertDialog = new MyAlertDialog(context);
        myAlertDialog.setTitleChain(R.string.house_contact_owner_title).setPositiveButton(R.string.sure
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the analytics bridge returns 1, the click is treated as consumed
                        // and nothing below runs; the same check guards every click handler in
                        // this file.
                        if(1==AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) return;
                        // ownerPhone takes priority over ownerTel. If both are empty, no call is
                        // placed, but the follow-up dialog and the report below still run.
                        if (info != null && !TextUtils.isEmpty(info.ownerPhone)) {
                            gotoCallPhone(context, info.ownerPhone);
                        } else if (info != null && !TextUtils.isEmpty(info.ownerTel)) {
                            gotoCallPhone(context, info.ownerTel);
                        }
                        showAfterDialog(context, listener);
                        DigDataReporter.postHouseLianXiTa(buyOrRent);
                    }
                }
        ).setNegativeButton(R.string.cancel
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Apart from the analytics hook, the cancel button adds no behaviour of
                        // its own.
                        if(1==AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) return;
                    }
                }
        ).show();
    }

    /**
     * Places the call directly with ACTION_CALL instead of opening a dialer; an empty or null
     * number does nothing.
     */
    public static void gotoCallPhone(Context context, String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Uri telUri = Uri.parse("tel:" + phoneNumber);
            if (telUri != null) {
                Intent intent = new Intent(Intent.ACTION_CALL, telUri);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On a device with no app that handles the call intent, resolveActivity returns
                // null, so a toast is shown instead of startActivity throwing
                // ActivityNotFoundException.
                if (verifyIntent(context, intent))
                    context.startActivity(intent);
                else
                    ToastUtil.toast(R.string.no_tele_service);
            }
        }
    }

    private static boolean verifyIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Builds a follow-up dialog with three options. The first two pass fixed Chinese reason texts,
     * meaning the call did not get through and the call connected but nobody answered. The third
     * asks the listener to write its own entry. Each option dismisses the dialog before calling
     * the listener, and a null listener is skipped.
     */
    private static void showAfterDialog(Context context, final Callback listener) {
        final Dialog dialog = new SafeDialog(context, R.style.dialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.house_contact_dialog, null);
        rootView.findViewById(R.id.phone_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1==AnalyticsEventsBridge.onViewClick(v,this)) return;
                dialog.dismiss();
                if (listener != null) {
                    listener.onCreateFollowCallback("没打通电话");
                }
            }
        });
        rootView.findViewById(R.id.second_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1==AnalyticsEventsBridge.onViewClick(v,this)) return;
                dialog.dismiss();
                if (listener != null) {
                    listener.onCreateFollowCallback("打通电话没人接");
                }
            }
        });
        rootView.findViewById(R.id.third_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1==AnalyticsEventsBridge.onViewClick(v,this)) return;
                dialog.dismiss();
                if (listener != null) {
                    listener.onWriteFollowCallback();
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back press and outside touches are disabled, so the dialog closes only through one of
        // the three options.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView, layoutParams);
        dialog.show();
    }
}
