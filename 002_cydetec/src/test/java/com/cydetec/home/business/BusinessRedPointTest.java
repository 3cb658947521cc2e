/*
 * Runs the red-point poll on its own LoopHandler thread, and a main-looper Handler collects in a
 * list each result the poll posts. A sale lead is posted before the first poll, which must count
 * it as one sale and no rentals. Advancing the main looper by 60 seconds lets the next poll run,
 * and that poll must count no sales. awaitPoints waits until the list holds at least the given
 * number of results.
 */
package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydetec.home.business.bean.BusinessRedPointBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.BusinessArea;
import stubs.server.Servers;

/**
 * The red-point poll of job 27 (LoopHandler, as the business tab starts it): a lead posted after
 * the last refresh is counted under its type once, the next poll 60 s later counts from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessRedPointTest {

    private Servers mServers;

    @Before
    public void setUp() throws Exception {
        // Fresh stub servers before each test; the poll reads its leads from them.
        mServers = BusinessTests.setUp();
    }

    @Test
    public void aNewSaleLeadIsCountedOnce() {
        final List<BusinessRedPointBean> points = new ArrayList<>();
        // Results are posted to a Handler on the main looper, so points grows only when
        // main-looper messages are processed.
        Handler tab = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                points.add((BusinessRedPointBean) msg.obj);
            }
        };
        // The poll thread is started before its looper is asked for, and LoopHandler runs on that
        // looper.
        LoopHandler.Thread thread = new LoopHandler.Thread();
        thread.start();
        LoopHandler loop = new LoopHandler(tab, thread.getLooper());

        JsonObject lead = new JsonObject();
        lead.addProperty("shangjiTypeCode", 3);
        lead.addProperty("postTitle", "新上 望京两居");
        lead.addProperty("priceValue", "5000000");
        // The lead is posted before the first LOOP message, so that poll sees it as new.
        mServers.area(BusinessArea.class).post(lead);
        loop.obtainMessage(LoopHandler.LOOP).sendToTarget();
        awaitPoints(points, 1);
        assertEquals(1, points.get(0).sellCount);
        assertEquals(0, points.get(0).rentCount);

        // Advancing the main looper's clock by 60 seconds lets the next poll fire.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        awaitPoints(points, 2);
        // The second poll counts from the first one onward, so the lead already counted is not
        // counted again.
        assertEquals(0, points.get(1).sellCount);
        thread.quit();
    }

    private static void awaitPoints(final List<BusinessRedPointBean> points, final int count) {
        BusinessTests.await(count + " polls", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Uses at least rather than equals, because a further poll may arrive before this
                // check runs.
                return points.size() >= count;
            }
        });
    }
}
