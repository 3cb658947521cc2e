/*
 * Logs in, opens the all-materials screen and waits until its list has row views. It then clicks
 * the first row's publish button and checks that the publish screen loads the material's detail. A
 * title holding a sensitive word must be refused with a message on the screen. A clean title is
 * then published, which shows a success toast, opens my publications and finishes the publish
 * screen. The new publication must lead my publications and the port home data fetched from the
 * server.
 */
package com.cydetec.home.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.port.activity.PortMaterialActivity;
import com.cydetec.home.port.activity.PortMaterialMineActivity;
import com.cydetec.home.port.activity.PortPublishActivity;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.model.MatrialInfoListVo;
import com.cydetec.home.port.model.PortMainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

/**
 * Job 35: a material is published from the all-materials list (route port/material/publish): its
 * detail, a title refused for a sensitive word, then published; it is then in my publications and
 * the port home's latest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortPublishTest {

    @Test
    public void aMaterialIsPublishedWithATitleFreeOfSensitiveWords() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        final Activity all = StartTests.start(new Intent(RuntimeEnvironment.getApplication(), PortMaterialActivity.class));
        StartTests.await("the materials", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) all.findViewById(R.id.list);
                // Waits for child views, not only an adapter, because the row's button is read
                // from the first child.
                return list != null && list.getChildCount() > 0;
            }
        });
        // The newest material, not yet published.
        View row = ((ListView) all.findViewById(R.id.list)).getChildAt(0);
        TextView publishButton = (TextView) row.findViewById(R.id.fabu_house_view);
        // The button's text shows that this material is not yet published.
        assertEquals("发布房源", publishButton.getText().toString());
        publishButton.performClick();
        final Activity publish = StartTests.next("the publish screen");
        assertTrue(publish instanceof PortPublishActivity);
        StartTests.await("the material's detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The detail has loaded once the community field shows the material's community
                // name.
                return StartTests.texts(publish.findViewById(R.id.sil_community)).contains("双榆树东里");
            }
        });

        EditText title = (EditText) publish.findViewById(R.id.ev_house_title);
        final TextView refusal = (TextView) publish.findViewById(R.id.tv_sensitive_words);
        // The title contains "稳赚", which the server is expected to refuse.
        title.setText("双榆树东里 精装两居 稳赚");
        publish.findViewById(R.id.tv_publish).performClick();
        StartTests.await("the sensitive word", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is true only if the refusal view and all its parents are visible, and
                // the text must name the refused word exactly.
                return refusal.isShown() && refusal.getText().toString().equals("标题含有敏感词“稳赚”，请修改后再发布");
            }
        });

        // The same field is reused with a title that has no sensitive word.
        title.setText("双榆树东里 精装两居 随时看房");
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("发布成功", StartTests.toast("the publication"));
        final Activity mine = StartTests.next("my publications");
        assertTrue(mine instanceof PortMaterialMineActivity);
        // Publishing replaces the publish screen with my publications, so the publish screen is
        // finishing.
        assertTrue(publish.isFinishing());
        StartTests.await("the publication in my publications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) mine.findViewById(R.id.list);
                // Before the screen has created its list and adapter, the poll answers false and
                // tries again.
                if (list == null || list.getAdapter() == null) {
                    return false;
                }
                // Three publications, the new one first (and the list's footer).
                ListAdapter rows = list.getAdapter();
                int publications = 0;
                for (int i = 0; i < rows.getCount(); i++) {
                    // Only material items count, so the list's footer does not raise the count.
                    publications += rows.getItem(i) instanceof MatrialInfoListVo ? 1 : 0;
                }
                // Three publications are expected, with the new title first.
                return publications == 3 && "双榆树东里 精装两居 随时看房".equals(((MatrialInfoListVo) rows.getItem(0)).title);
            }
        });
        // The port home's data is fetched directly from the server, so this checks the stored
        // publications and not the screen.
        PortMainBean main = StartTests.call(ServiceGenerator.createService(PortApi.class).getPortMianData()).data;
        assertEquals(3, main.newPublish.count);
        assertEquals("双榆树东里 精装两居 随时看房", main.newPublish.data.get(0).title);
    }
}
