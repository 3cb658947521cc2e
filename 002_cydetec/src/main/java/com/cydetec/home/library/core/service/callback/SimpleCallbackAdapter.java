/*
 * Turns the HTTP library's per-outcome callbacks into one flow: each of the seven outcome methods
 * forwards to handleCallCancel, which reports a canceled call or else runs the onSuccess or
 * onError hook and then onResponse. onResponse maps transport errors, HTTP status responses and
 * nonzero Result.errno values to a user alert, shown as a dialog in dialog mode when a context
 * exists and as a toast otherwise. Subclasses override the three empty hooks and may read
 * dataCorrect, which this class sets to true and never resets.
 */
package com.cydetec.home.library.core.service.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.itf.OnPostResultListener;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

import retrofit2.Response;

/**
 * 请求回调
 */
public class SimpleCallbackAdapter<T> implements HttpCallback<T> {
    private final static String TAG = "SimpleCallbackAdapter";
    private Context mContext;
    private boolean mAlertUseDialog;//是否使用Dialog提示信息
    /**
     * Starts false, and onResponse runs after onSuccess, so a subclass reading it inside onSuccess
     * still sees false for the current call.
     */
    protected boolean dataCorrect = false;

    /**
     * With a null context, alertMessage falls back to a toast even in dialog mode.
     */
    public SimpleCallbackAdapter(Context context, boolean alertUseDialog) {
        mContext = context;
        mAlertUseDialog = alertUseDialog;
    }

    /**
     * Defaults to toast alerts.
     */
    public SimpleCallbackAdapter(Context context) {
        this(context, false);
    }

    /**
     * Checks run in a fixed order: transport error, then any HTTP Response (the status callbacks
     * pass one with no entity), then Result.errno. A non-Result entity gets no alert; only a missing
     * entity reaches the last branch and gets the load-failed alert.
     */
    public void onResponse(T response, Response<?> httpResponse, Throwable error) {
        // Both networkError and unexpectedError land here and show the no-network text, whatever
        // the exception type.
        if (error != null) {
            LogUtils.logError(TAG, getStackTraceString(error));
            alertMessage(LibConfig.getContext().getString(R.string.error_no_net));
        } else if (httpResponse != null) {
            alertMessage(LibConfig.getContext().getString(R.string.error_load_data_failed));
        } else if (response instanceof Result) {
            Result result = (Result) response;
            // In this code errno 0 is the only Result value treated as correct data.
            if (result.errno == 0) {
                dataCorrect = true;
            } else {
                // Auth-failure codes start the logout navigation and then still fall through to
                // the alert below.
                if (isAuthFail(result.errno)) {
                    sendLogoutBroadcast(result.errno, result.error);
                } else if (result.errno == 39002) {
                    sendPreviewVerBroadcast(result.errno, result.error);
                } else if (result.errno == 91000) {
                    showUpdateDialog(mContext, result.error);
                    return;// 升级不提示Toast
                }

                // Shows the server's own error text rather than a local string.
                alertMessage(StringUtil.trim(result.error));
            }
        } else if (response == null) {
            alertMessage(LibConfig.getContext().getString(R.string.error_load_data_failed));
        }
    }

    /**
     * A canceled call only gets onCanceled, with no alert. Otherwise a non-null entity goes to
     * onSuccess and anything else goes to onError. onResponse then runs in both cases, so every
     * alert comes after the subclass hook.
     */
    private void handleCallCancel(T response, Response<?> httpResponse, Throwable t, HttpCall<T> call) {
        if (call != null && call.isCanceled()) {
            LogUtils.logError(TAG, "call canceled");
            onCanceled(call);
        } else {
            if (response != null) {
                onSuccess(response, call);
            } else {
                if (t != null) {
                    // Logs the failing request URL before the full trace.
                    LogUtils.logError(TAG, "request exception: " + call.request().url());
                    LogUtils.logError(TAG, getStackTraceString(t));
                }
                // Status outcomes such as noContent reach this point with a null throwable, so
                // onError overrides must not assume error is set.
                onError(t, call);
            }
            onResponse(response, httpResponse, t);
        }
    }

    /**
     * A dialog needs a Context, so without one the message is shown as a toast.
     */
    private void alertMessage(String message) {
        if (mAlertUseDialog && mContext != null) {
            DialogUtils.showDialog(mContext, message, R.drawable.icon_alert_prompt, null);
        } else {
            ToastUtil.toast(message);
        }
    }

    /**
     * Hook for subclasses. It is only called with a non-null entity, and before any alert.
     */
    public void onSuccess(@NonNull T entity, HttpCall<?> call) {
    }

    public void onError(Throwable error, HttpCall<?> call) {

    }

    public void onCanceled(HttpCall<?> call) {

    }

    @Override
    public void success(T entity, HttpCall<T> call) {
        handleCallCancel(entity, null, null, call);
    }

    /**
     * Each status outcome passes a null entity and the raw Response, so handleCallCancel calls
     * onError(null, call) and onResponse shows the load-failed text.
     */
    @Override
    public void noContent(Response<T> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void unauthenticated(Response<T> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void clientError(Response<T> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void serverError(Response<T> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    /**
     * The IOException becomes the throwable, which leads to the no-network alert.
     */
    @Override
    public void networkError(IOException e, HttpCall<T> call) {
        handleCallCancel(null, null, e, call);
    }

    @Override
    public void unexpectedError(Throwable t, HttpCall<T> call) {
        handleCallCancel(null, null, t, call);
    }

    /**
     * Only these three codes count as auth failure and reach the logout path.
     */
    private boolean isAuthFail(int errno) {
        return (errno == 91001 || errno == 39001 || errno == 91004);
    }

    /**
     * Uses the router with a logout flag and mContext, not a system broadcast.
     */
    private void sendLogoutBroadcast(int errno, String errMsg) {
        Router.create("lianjiahome://baichuan/logout")
                .with("logout", true)
                .navigate(mContext);

    }

    private void sendPreviewVerBroadcast(int errno, String errMsg) {
    }

    /**
     * Renders the whole trace into a string for LogUtils. A null throwable gives an empty string.
     */
    private static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
    }

    /**
     * 提示升级弹窗
     *
     * @param errorMsg 　　　提示信息
     */
    private static void showUpdateDialog(final Context context, String errorMsg) {
        // The positive button looks up an update helper by class name and calls its static
        // checkUpdate(Activity, OnPostResultListener) with this context and a null listener. Any
        // reflection failure, such as a missing class or a context that is not an Activity, is
        // caught and only printed.
        DialogUtils.showChoiceDialog(context, errorMsg, R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // If the analytics bridge returns 1, the handler stops before the update check.
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(arg0, arg1)) {
                    return;
                }
                try {
                    Class<?> cls = Class.forName("com.cydetec.home.update.UpdateUtil");
                    Method m = cls.getMethod("checkUpdate", Activity.class, OnPostResultListener.class);
                    m.invoke(null, context, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel does nothing beyond the analytics call.
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
            }
        });
    }

}
