/*
 * Runs analytics uploads off the main thread. startActionUploadAnalyticsData builds an explicit
 * intent tagged with the upload action and asks the system to start the service. IntentService
 * then delivers each intent to onHandleIntent one at a time on its single worker thread, and
 * onHandleIntent hands matching intents to a new AnalyticsUploader.
 */
package com.cydetec.sdk.analytics.internal.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.upload.AnalyticsUploader;

public class AnalyticsUploadIntentService extends IntentService {
    private static final String TAG = "AnalyticsUploadIntentService";

    private static final String SERVICE_NAME = "AnalyticsUploadIntentService";
    private static final String ACTION_UPLOAD_ANALYTICS_DATA =
            "com.cydetec.sdk.analytics.internal.service.action.upload_analytics_data";

    /**
     * IntentService takes its worker thread name through super, and the system creates the service
     * through this no-argument constructor.
     */
    public AnalyticsUploadIntentService() {
        super(SERVICE_NAME);
    }

    /**
     * Starts this service to upload the stored analytics data. If the service is
     * already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUploadAnalyticsData(Context context) {
        Intent intent = new Intent(context, AnalyticsUploadIntentService.class);
        intent.setAction(ACTION_UPLOAD_ANALYTICS_DATA);
        // If startService throws a SecurityException, it is logged and swallowed, so the caller
        // never sees it and no upload runs.
        try {
            context.startService(intent);
        } catch (SecurityException e) {
            Logg.w(TAG, "start AnalyticsUploadIntentService failed", e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored. Actions other than the upload action are logged and then
        // dropped.
        if (intent != null) {
            final String action = intent.getAction();
            Logg.d(TAG, "handle intent: action=" + action);
            if (ACTION_UPLOAD_ANALYTICS_DATA.equals(action)) {
                new AnalyticsUploader().handleActionUploadAnalyticsData();
            }
        }
    }
}
