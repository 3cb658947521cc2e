/*
 * Shows a non-cancelable dialog that downloads an APK with FileDownloader into the app files
 * directory and shows its progress. When the download finishes, it checks that the archive's
 * signing certificates match the installed app's, then launches the system installer. onCreate
 * runs initView before startDownload because the download callbacks write to views that initView
 * looks up. The pending, progress and completed callbacks all go through updateUI, which starts
 * the install step once the byte count reaches the total. Download errors and signature mismatches
 * both go through handleFailed and delete the file, and dismiss pauses the task.
 */
package com.cydetec.home.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.home.R;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.storage.StorageUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 下载包
 */

public class UpdateDialog extends SafeDialog {

    private Context mContext;
    private String downloadUrl;
    private TextView mTvDownload;
    private CommonHorizontalProgressBar mProgressBar;
    private TextView mTvConfirm;
    private String mFilePath;
    /**
     * Created in startDownload and paused by dismiss.
     */
    private BaseDownloadTask mDownloadTask;

    public UpdateDialog(Context context, String downloadUrl) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress_layout);
        initView();
        startDownload();
    }

    private void initView() {
        // Neither back nor an outside touch closes the dialog; it closes only after launching the
        // installer or through the confirm button shown on failure.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mTvDownload = (TextView) findViewById(R.id.tv_download);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mProgressBar = (CommonHorizontalProgressBar) findViewById(R.id.progressBar);

        // A fixed file name, so each download overwrites the previous APK at this path.
        mFilePath = StorageUtil.getFilesDirectory(mContext) + "/home.apk";

        // Initializes the library before startDownload calls FileDownloader.getImpl().
        FileDownloader.setup(mContext);
    }

    private void startDownload() {
        // The APK of an earlier update may still be at the path; it is downloaded again.
        mDownloadTask = FileDownloader.getImpl().create(downloadUrl)
                .setPath(mFilePath).setForceReDownload(true);

        mDownloadTask.setListener(new FileDownloadSampleListener() {


            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // An unknown total of 0 becomes 100, so updateUI neither divides by zero nor sees
                // 0 >= 0 and runs the install step before any bytes arrive.
                updateUI(soFarBytes, totalBytes == 0 ? 100 : totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Without a known total, completed() alone decides when the download is finished.
                if (totalBytes > 0) {
                    updateUI(soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Takes the task's final path so the signature check and the install intent point
                // at the file actually written.
                mFilePath = task.getPath();
                // Passing 100 of 100 forces the finished branch of updateUI, whatever the real
                // byte counts were.
                updateUI(100, 100);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Shows the failure message first, then removes any partial file left at
                // mFilePath.
                handleFailed(mContext.getString(R.string.update_download_failed));
                deleteApkFile();
            }
        });

        mDownloadTask.start();
    }


    private boolean deleteApkFile() {
        File apkFile = new File(mFilePath);
        if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
            return apkFile.delete();
        } else {
            return false;
        }
    }

    /**
     * Compares signatures as sets, so order does not matter: archive {A} against installed {A}
     * passes, {A, B} against {A} fails. It returns false if the archive cannot be parsed or has no
     * signatures, if the installed app has none, or if the package lookup fails.
     */
    private boolean isSignedLikeInstalledApp() {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(mFilePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Intent getInstallApkIntent() {
        File apkfile = new File(mFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a Context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7 the installer reads the APK through the app's FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile)
                : Uri.parse("file://" + apkfile.toString());
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Grants the installer read access to the content Uri that FileProvider returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void updateUI(int soFarBytes, int totalBytes) {
        // The confirm button belongs only to the failure state, so every progress update hides it.
        mTvConfirm.setVisibility(View.GONE);
        // The float division avoids integer truncation: 2,500,000 of 10,000,000 bytes gives 25,
        // shown as "25/100".
        int progress = (int) ((float) soFarBytes / totalBytes * 100);
        mTvDownload.setText(progress + "/100");
        // The bar works in raw bytes, while the text shows a percentage.
        mProgressBar.setMaxValue(totalBytes);
        mProgressBar.setProgress(soFarBytes);
        if (soFarBytes >= totalBytes) {
            // A signature mismatch is treated like a failed download: the file is deleted and the
            // dialog stays open with the confirm button.
            if (!isSignedLikeInstalledApp()) {
                handleFailed(mContext.getString(R.string.update_download_failed));
                deleteApkFile();
                return;
            }
            mContext.startActivity(getInstallApkIntent());
            // dismiss also pauses the download task.
            dismiss();
        }
    }

    /**
     * Replaces the progress text with the message, hides the bar and reveals the confirm button,
     * which closes the dialog.
     */
    private void handleFailed(String content) {
        mTvDownload.setText(content);
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog unless the analytics bridge returns 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    dismiss();
                }
            }
        });
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Pauses the download before closing, so the task is paused whenever the dialog is
        // dismissed.
        mDownloadTask.pause();
        super.dismiss();
    }
}
