package com.cydetec.sdk.analytics.internal.upload;

import android.support.annotation.NonNull;

import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.dig.DigTimelyApiClient;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;
import com.cydetec.sdk.analytics.internal.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Upload all analytics events from local database to server.
 */
public class AnalyticsUploader implements DigCallBack {
    /**
     * Batch progress and the failure flag are not reset between calls, so they carry over if one
     * instance is run again.
     */
    private static final String TAG = "AnalyticsUploader";
    // the number of events sent in each upload request
    private static final int BATCH_UPLOAD_SIZE = 30;
    /**
     * Ascending order is required: deleteUploadedDataFromDb treats the last bean of each batch as
     * the newest.
     */
    private static Comparator<AnalyticsEventBean> sDbBeanComparator = new Comparator<AnalyticsEventBean>() {
        @Override
        public int compare(AnalyticsEventBean lhs, AnalyticsEventBean rhs) {
            // compare by timestamp in ascending order
            return compareLong(lhs.mTimestamp, rhs.mTimestamp);
        }
    };
    /**
     * The interceptor is passed as a one-element list, or null when none is set.
     */
    private final DigApiClient mUploadClient = new DigTimelyApiClient(AnalyticsSdk.getInterceptor() == null ? null
            : Collections.singletonList(AnalyticsSdk.getInterceptor()), new DigConfigImpl());
    private int mCurrentUploadedIndex = 0;
    private int mTotalSize;
    private boolean mUploadFailed = false;
    private List<AnalyticsEventBean> mTotalUploadList;
    private List<AnalyticsEventBean> mUploadList;
    private CountDownLatch mCountDownLatch;

    public AnalyticsUploader() {
    }

    /**
     * @return {@code true} if the upload succeeds, {@code false} otherwise
     */
    public boolean handleActionUploadAnalyticsData() {
        mTotalUploadList = getUploadData();
        // Nothing stored counts as a successful upload.
        if (CollectionUtil.isEmpty(mTotalUploadList)) {
            Logg.d(TAG, "no data to upload, quit");
            return true;
        }
        mTotalSize = mTotalUploadList.size();

        final AnalyticsSdkDependency sdk = AnalyticsSdk.getDependency();
        DigParams digParams = new DigParams();
        digParams.setChannel(sdk.getChannel());
        digParams.setPkgName(DeviceUtils.getPackageName());
        digParams.setSsid(sdk.getSsid());
        digParams.setToken(sdk.getToken());
        digParams.setUdid(sdk.getUdid());
        digParams.setUserAgent(sdk.getUserAgent());
        digParams.setUuid(sdk.getUuid());

        // Batches run one at a time. Each waits on its latch until success() or error() counts it
        // down, and the latch makes their field writes visible here.
        while (!mUploadFailed && prepareUploadData()) {
            List<DigPostItemData> postItemDataList = getDigPostItemData(mUploadList);
            mUploadClient.postMethod(postItemDataList, this, digParams);
            try {
                // wait for upload finish
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                Logg.e(TAG, "interrupted while wait for upload finish", e);
                // The current batch stays in the database because deletion only follows a
                // successful await.
                return false;
            }
            if (!mUploadFailed) {
                // delete uploaded events
                deleteUploadedDataFromDb();
            }
        }

        // upload failed, return false
        if (mUploadFailed) {
            return false;
        }

        // upload finished successfully
        return true;
    }

    private boolean prepareUploadData() {
        if (mCurrentUploadedIndex < mTotalSize) {
            // For example, 65 events are sent as [0,30), [30,60) and [60,65).
            int end = Math.min(mTotalSize, mCurrentUploadedIndex + BATCH_UPLOAD_SIZE);
            mUploadList = mTotalUploadList.subList(mCurrentUploadedIndex, end);
            // A new latch is needed per batch because a CountDownLatch cannot be reset.
            mCountDownLatch = new CountDownLatch(1);
            return true; // upload not finished
        }

        Logg.d(TAG, "upload finished successfully, %d data item uploaded", mTotalSize);
        return false; // upload finished, upload list is empty
    }

    /**
     * Get analytics data need upload from local database.
     *
     * @return Upload data from local database, sorted by timestamp in ascending order.
     */
    @NonNull
    private static List<AnalyticsEventBean> getUploadData() {
        List<AnalyticsEventBean> listData = AnalyticsDb.getInstance().queryEventsSince(0L);
        if (!CollectionUtil.isEmpty(listData)) {
            // Sorts a copy so the list returned by the database layer is left as it was.
            listData = new ArrayList<>(listData);
            Collections.sort(listData, sDbBeanComparator);
        }
        return listData;
    }

    /**
     * Compares two long numbers like {@link Integer#compare(int, int)}.
     *
     * @param x first number to compare
     * @param y second number to compare
     * @return 0 if x == y, a value less than 0 if x < y, and a value greater than 0 if x > y
     */
    private static int compareLong(long x, long y) {
        // Avoids casting a long difference to int, which could overflow or flip the sign.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    @Override
    public void success() {
        Logg.d(TAG, "uploaded, from %d, total: %d", mCurrentUploadedIndex, mTotalSize);
        // Advances by a full batch even after a short last batch. The index then passes mTotalSize
        // and the loop ends.
        mCurrentUploadedIndex += BATCH_UPLOAD_SIZE;
        mCountDownLatch.countDown();
    }

    @Override
    public void error(Throwable throwable) {
        // Set before countDown so the waiting thread sees the failure after await returns.
        mUploadFailed = true;
        String msg = String.format(Locale.ROOT, "upload failed, from %d, total: %d"
                , mCurrentUploadedIndex, mTotalSize);
        Logg.e(TAG, msg, throwable);
        mCountDownLatch.countDown();
    }

    private void deleteUploadedDataFromDb() {
        // assert: mUploadList is not null, non-empty, and records have been uploaded
        int size = mUploadList.size();
        // records are already sorted in ascending order by timestamp,
        // last record has the largest timestamp;
        AnalyticsEventBean dbBean = mUploadList.get(size - 1);
        // to delete the last item too, delete all records whose timestamp
        // is less than last item's timestamp plus 1, unless the next batch
        // holds events with that same timestamp, which must stay until sent
        long lastTimestamp = dbBean.mTimestamp + 1;
        if (mCurrentUploadedIndex < mTotalSize
                && mTotalUploadList.get(mCurrentUploadedIndex).mTimestamp == dbBean.mTimestamp) {
            lastTimestamp = dbBean.mTimestamp;
        }
        // For example, a last timestamp of 1000 deletes every stored event below 1001, not only
        // the rows in this batch.
        Logg.d(TAG, "delete events timestamp < %d", lastTimestamp);
        // remove uploaded data from data base
        AnalyticsDb.getInstance().deleteEventsOlderThan(lastTimestamp);
    }

    private static List<DigPostItemData> getDigPostItemData(@NonNull List<AnalyticsEventBean> dbBeanList) {
        List<DigPostItemData> digPostItemDataList = new ArrayList<>();
        DigPostItemData digPostItemData;
        for (AnalyticsEventBean dbBean : dbBeanList) {
            digPostItemData = new DigPostItemData();
            digPostItemData.setUcid(dbBean.mUcid);
            digPostItemData.setProductId(dbBean.mProductId);
            digPostItemData.setSsid(dbBean.mSsid);
            digPostItemData.setCityId(dbBean.mCityId);
            digPostItemData.setAppVersion(dbBean.mAppVersion);
            digPostItemData.setSdkVersion(dbBean.mSdkVersion);
            digPostItemData.setUiCode(dbBean.mUiCode);
            digPostItemData.setClassName(dbBean.mPageClassName);
            digPostItemData.setRefer(dbBean.mRefererUiCode);
            digPostItemData.setRefererClassName(dbBean.mRefererClassName);
            digPostItemData.setEventId(dbBean.mEventId);
            // Numeric fields are sent as decimal strings, and the event data goes in the action
            // field.
            digPostItemData.setTime(String.valueOf(dbBean.mTimestamp));
            digPostItemData.setLatitude(String.valueOf(dbBean.mLatitude));
            digPostItemData.setLongitude(String.valueOf(dbBean.mLongitude));
            digPostItemData.setNet(dbBean.mNetworkType);
            digPostItemData.setNetProvider(dbBean.mNetworkProvider);
            digPostItemData.setAction(dbBean.mEventData);

            digPostItemDataList.add(digPostItemData);
        }
        return digPostItemDataList;
    }
}
