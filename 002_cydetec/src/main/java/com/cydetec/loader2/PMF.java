package com.cydetec.loader2;

import android.app.Application;
import android.content.Context;

import com.cydetec.loader2.alc.ActivityController;
import com.cydetec.loader2.alc.ActivityUtils;

/**
 * The plug-in framework of a process: set up by the application (LJPluginApplication) with
 * init, then callAttach.
 */
public class PMF {

    private static Application sApplication;

    /**
     * Null until init.
     */
    public static PluginMgr sPluginMgr;

    public static void init(Application application) {
        sApplication = application;
        sPluginMgr = new PluginMgr(application);
    }

    /**
     * Attaches the framework to the application: the receiver of other processes' local
     * broadcasts (MP) and the activity count (ActivityController).
     */
    public static void callAttach() {
        MP.attach(sApplication);
        ActivityUtils.install(sApplication, new ActivityController());
    }

    public static Context getApplicationContext() {
        return sApplication;
    }
}
