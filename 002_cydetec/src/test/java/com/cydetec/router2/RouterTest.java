/*
 * Registers the test module "router_test" once before all tests, so that Router can resolve the
 * routes of Router_testRouteTable. One test navigates a class route and checks the started intent
 * and its extras. The other calls a method route, whose parameters come from the query and from
 * with().
 */
package com.cydetec.router2;

import android.app.Application;
import android.content.Intent;

import com.cydetec.loader2.dummy.DummyActivity;
import com.cydetec.router2.annotation.Param;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @BeforeClass
    public static void registerTestRoutes() {
        // This must run before any test creates a route, or the test routes are not known.
        Router.registerModules("router_test");
    }

    static String join(@Param("a") String a, @Param("n") int n) {
        return a + n;
    }

    @Test
    public void navigateStartsRegisteredActivityWithQueryExtras() {
        Application app = RuntimeEnvironment.getApplication();

        // navigate returns true once it has started the activity for the route.
        assertTrue(Router.create("lianjiahome://test/dummy?a=b").navigate(app));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DummyActivity.class.getName(), started.getComponent().getClassName());
        // The query parameter a=b becomes the string extra "a".
        assertEquals("b", started.getStringExtra("a"));
    }

    @Test
    public void callRunsMethodRouteWithParams() {
        assertEquals("b3", Router.create("lianjiahome://test/join?a=b").with("n", 3).call());
    }
}
