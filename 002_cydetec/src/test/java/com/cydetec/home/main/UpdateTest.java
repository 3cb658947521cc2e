package com.cydetec.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Job 4: a newer build in common/version.json is offered at login (which then stays), with Cancel
 * only from the minimum build on.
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
