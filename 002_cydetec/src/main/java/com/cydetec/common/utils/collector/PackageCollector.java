/*
 * Builds a key=value report about the running app: its package name, version name and version
 * code, then its code, data, cache and total sizes. The sizes come from calling the hidden
 * getPackageSizeInfo through reflection, and its result arrives on an IPackageStatsObserver
 * callback. calculateCapacity wraps that callback in an RxJava Observable and blocks for its first
 * value, so collect can stay synchronous. Missing package info, or any failure of the size query,
 * is logged and written as an N/A entry, so collect still returns the other fields.
 */
package com.cydetec.common.utils.collector;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.format.Formatter;

import com.cydetec.env.LogUtils;

import java.lang.reflect.Method;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

final class PackageCollector implements Collector.CollectorHandler {
    private static final String ID = "Package info";

    private Context mContext;

    PackageCollector(Context context) {
        mContext = context;
    }

    @Override
    public boolean canHandle(String identity) {
        return ID.equalsIgnoreCase(identity);
    }

    @NonNull
    @Override
    public String collect() {
        final String separator = CollectorHelper.SEPARATOR;
        final StringBuilder result = new StringBuilder();

        result.append("PackageName").append('=');
        result.append(mContext.getPackageName()).append(separator);

        PackageInfo info;
        try {
            info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // When the lookup returns info, both version fields are written, each followed by the
            // separator.
            if (info != null) {
                result.append("VersionName").append('=');
                result.append(info.versionName).append(separator);
                result.append("VersionCode").append('=');
                result.append(Integer.toString(info.versionCode)).append(separator);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logError(Collector.TAG, "Failed to retrieve PackageInfo for current App : " + mContext.getPackageName());
            result.append("PackageInfo ").append("N/A").append(separator);
        }

        try {
            // Blocks the calling thread until the size callback delivers a value or reports an
            // error. Any exception, including one passed to the emitter's onError, becomes the
            // AppSize N/A entry below.
            result.append(calculateCapacity());
        } catch (Exception ignore) {
            result.append("AppSize ").append("N/A");
            LogUtils.logError(Collector.TAG, "Failed to retrieve AppSize for current App : " + mContext.getPackageName());
        }

        return result.toString();
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    private String calculateCapacity() {
        final PackageManager packageManager = mContext.getPackageManager();
        final String packageName = mContext.getPackageName();

        // The emitter produces the formatted size block once. toBlocking().first() returns that
        // first value, or rethrows the error passed to onError.
        String result = Observable.fromEmitter(new Action1<Emitter<String>>() {
            @Override
            public void call(final Emitter<String> asyncEmitter) {
                final IPackageStatsObserver.Stub iPackageStatsObserver = new IPackageStatsObserver.Stub() {

                    @Override
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                        // A failed query is turned into an error, so first() throws instead of
                        // waiting for a value.
                        if (!succeeded) {
                            asyncEmitter.onError(new IllegalStateException("Package size query failed"));
                            return;
                        }
                        String codeSize = Formatter.formatFileSize(mContext, pStats.codeSize);
                        String dataSize = Formatter.formatFileSize(mContext, pStats.dataSize);
                        String cacheSize = Formatter.formatFileSize(mContext, pStats.cacheSize);
                        // AppSize counts code plus data and leaves out cache. With 10 MB of code,
                        // 2 MB of data and 5 MB of cache, it reports 12 MB.
                        String appSize = Formatter.formatFileSize(mContext, pStats.codeSize + pStats.dataSize);

                        final String separator = CollectorHelper.SEPARATOR;
                        final StringBuilder result = new StringBuilder();
                        result.append("CodeSize").append('=').append(codeSize).append(separator);
                        result.append("DataSize").append('=').append(dataSize).append(separator);
                        result.append("CacheSize").append('=').append(cacheSize).append(separator);
                        // The block ends with a separator, like the entries collect writes before
                        // it.
                        result.append("AppSize").append('=').append(appSize).append(separator);

                        asyncEmitter.onNext(result.toString());
                    }
                };

                try {
                    // getPackageSizeInfo is a hidden API, so it is called through reflection
                    Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                    method.invoke(packageManager, packageName, iPackageStatsObserver);
                } catch (Exception exception) {
                    // Reflection failures, such as a missing method or an exception thrown by the
                    // call itself, reach the caller through first() instead of being swallowed
                    // here.
                    asyncEmitter.onError(exception);
                }
            }
        }, Emitter.BackpressureMode.DROP).toBlocking().first();

        return result;
    }

    @Override
    public String ID() {
        return ID;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }
}
