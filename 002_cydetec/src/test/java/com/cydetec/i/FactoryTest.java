/*
 * Initialises PMF with the Robolectric application, checks that "im" is not yet among the loaded
 * plug-ins, and then asks Factory for its context, which creates it. The context returned must be
 * the same instance that the plug-in's Entry holds. Afterwards the plug-in is listed as loaded and
 * answers a query for its event bus service with a PluginEventBusImpl.
 */
package com.cydetec.i;

import android.content.Context;

import com.cydetec.i.eventbus.PluginEventBusImpl;
import com.cydetec.loader2.PMF;
import com.cydetec.plugin.im.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FactoryTest {

    @Test
    public void queryPluginContextCreatesImPluginThroughItsEntry() {
        PMF.init(RuntimeEnvironment.getApplication());
        assertFalse(Factory.getLoadedPluginInfo().containsKey("im"));

        Context context = Factory.queryPluginContext("im");

        assertNotNull(context);
        // assertSame requires the very object from Entry, not just an equal one.
        assertSame(context, Entry.getPluginContext());
        assertTrue(Factory.getLoadedPluginInfo().containsKey("im"));
        // the created plug-in answers for its event bus service
        assertTrue(Factory.query("im", "eventbus_service_im") instanceof PluginEventBusImpl);
    }
}
