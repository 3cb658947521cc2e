/*
 * Stores a login, opens the colleague list and waits for the stub server's colleague to appear. It
 * then opens the search screen from the list, types part of the name and waits for the filtered
 * result. Each wait polls the texts shown under a single recycler view.
 */
package com.cydetec.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydetec.home.R;
import com.cydetec.home.main.StartTests;
import com.cydetec.home.mine.activity.MineContactListActivity;
import com.cydetec.home.mine.activity.MineContactSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Job 7: the colleagues of the user's store, and the search among them as the name is typed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactsTest {

    @Test
    public void colleaguesAreListedAndFoundByName() throws Exception {
        StartTests.storeLogin(StartTests.AGENT, StartTests.AGENT_PASSWORD);
        final Activity list = StartTests.start(new Intent(StartTests.app(), MineContactListActivity.class));
        StartTests.await("the colleagues", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StartTests.texts(list.findViewById(R.id.mine_contact_recyclerview)).contains("李强");
            }
        });
        // The exact list shows that the recycler holds one colleague, with a name line and one
        // role line in layout order.
        assertEquals(Arrays.asList("李强", "朝阳区域·店经理"), StartTests.texts(list.findViewById(R.id.mine_contact_recyclerview)));

        list.findViewById(R.id.mine_contact_search_container).performClick();
        // The click only records the start; next waits for it and creates the search activity.
        final Activity search = StartTests.next("the contact search");
        assertTrue(search instanceof MineContactSearchActivity);
        ((EditText) search.findViewById(R.id.mine_contact_search_et)).setText("强");
        // Setting the text alone triggers the search, with no button tapped, and the match arrives
        // asynchronously.
        StartTests.await("the colleague found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StartTests.texts(search.findViewById(R.id.mine_contact_search_recyclerview)).contains("李强");
            }
        });
    }
}
