package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.library.core.storage.StorageUtil;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Job 4: a newer build in common/version.json is offered at login (which then stays), with Cancel
 * only from the minimum build on; its download is checked for the app's signature.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {

    @Test
    public void aNewerBuildIsOfferedWithItsNotesAndCancel() throws Exception {
        Dialog dialog = offered(1000000);
        assertEquals("[修复已知问题\n提升速度, 取消, 立即下载]", StartTests.texts(dialog.getWindow().getDecorView()).toString());
    }

    @Test
    public void belowTheMinimumBuildThereIsNoCancel() throws Exception {
        Dialog dialog = offered(1002000);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("立即下载", ((android.widget.TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
    }

    /**
     * 立即下载 downloads the offered build from its downloadUrl, with progress; the file is not
     * signed like the installed app, so the check refuses it: the failure text, its button, and no
     * file left. The APK of an earlier update at the same path is downloaded over.
     */
    @Test
    public void aDownloadedBuildNotSignedLikeTheAppIsRefusedAndDeleted() throws Exception {
        Dialog offer = offered(1000000);
        StartTests.hostDownloadService();
        final BaseDownloadTask[] downloaded = new BaseDownloadTask[1];
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            @Override
            public void onRequestStart(int count, boolean serial, FileDownloadListener listener) {
            }

            @Override
            public void onRequestStart(BaseDownloadTask task) {
            }

            @Override
            public void onTaskBegin(BaseDownloadTask task) {
            }

            @Override
            public void onTaskStarted(BaseDownloadTask task) {
            }

            @Override
            public void onTaskOver(BaseDownloadTask task) {
                downloaded[0] = task;
            }
        });
        // the APK of an earlier update is still there: it is not taken for this one
        File earlier = new File(StorageUtil.getFilesDirectory(offer.getContext()) + "/home.apk");
        earlier.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(earlier)) {
            out.write("PK earlier build".getBytes(StandardCharsets.UTF_8));
        }
        offer.findViewById(R.id.btn_sure).performClick();
        final Dialog download = ShadowDialog.getLatestDialog();
        StartTests.await("the signature check's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return downloaded[0] != null && download.findViewById(R.id.tv_confirm).isShown();
            }
        });
        assertEquals("[正在下载新版本, 下载失败，请稍后重试, 我知道了]", StartTests.texts(download.getWindow().getDecorView()).toString());
        assertFalse(new File(StorageUtil.getFilesDirectory(download.getContext()) + "/home.apk").exists());
        assertEquals(String.valueOf(downloaded[0].getErrorCause()), FileDownloadStatus.completed, downloaded[0].getStatus());
        assertFalse(downloaded[0].isReusedOldFile());
    }

    /** Publishes build 1.2.0 with the minimum build and logs in; gives the dialog of the offer. */
    private static Dialog offered(int minBuild) throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.2.0");
        version.addProperty("content", "修复已知问题|提升速度");
        version.addProperty("minBuild", minBuild);
        version.addProperty("maxBuild", 1002000);
        version.addProperty("downloadUrl", StartTests.servers().baseUrl() + "/static.app.example/app/home-1.2.0.apk");
        StartTests.servers().release(version);

        Activity login = StartTests.start(new Intent(StartTests.app(), LoginActivity.class));
        StartTests.typeLogin(login, StartTests.AGENT, StartTests.AGENT_PASSWORD);
        StartTests.await("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof MyAlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertFalse(login.isFinishing());
        return ShadowDialog.getLatestDialog();
    }
}
