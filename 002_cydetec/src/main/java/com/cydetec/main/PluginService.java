/*
 * Static hooks the Application calls from its own onCreate and onTerminate. onCreate stores the
 * app and registers the screen receiver in every process. It then acts on the process role
 * reported by IPC: the persistent process starts CoreService, and the UI process registers screen
 * handlers and the new-plugin receiver. IPC.initProcessName must run first, or both role checks
 * read false.
 */
package com.cydetec.main;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cydetec.common.api.ScreenAPI;
import com.cydetec.loader2.PluginUpdateManager;
import com.cydetec.receiver.screen.ScreenReceiver;

public class PluginService {

    public static Application sApp;
    private static final int MSG_START_SERVICE = 0;
    private static ScreenReceiver sScreenReceiver = new ScreenReceiver();
    private static UIScreenHandler sUIScreenHandler = new UIScreenHandler();
    // Starts CoreService asynchronously through the main-thread handler
    private static final Handler HANDLER = new Handler() {
        // A Handler built with no Looper argument binds to the Looper of the thread that
        // initialises this class.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_START_SERVICE:
                sApp.startService(new Intent(sApp, CoreService.class));
                break;
            default:
                break;
            }
        }
    };

    public static void onCreate(Application app) {
        sApp = app;
        sScreenReceiver.register(sApp);
        
        if(IPC.getInstance().isPersistentProcess()){
        	// Posting a message delays startService until the handler's thread processes the
        	// message, after onCreate has returned.
        	HANDLER.sendEmptyMessage(MSG_START_SERVICE);
        }
        
        if (IPC.getInstance().isUIProcess()) {
            ScreenAPI.registerScreenOff(sUIScreenHandler);
            ScreenAPI.registerScreenOn(sUIScreenHandler);
            PluginUpdateManager.registerUINewPluginReveiver(sApp);
        }

    }

    public static void onTerminate() {
        sScreenReceiver.unregister(sApp);
        PluginUpdateManager.unRegisterUINewPluginReveiver(sApp);
    }

    public static void setMainClassName(String clsName) {
        // The class name is passed straight to UIScreenHandler's static setter.
        UIScreenHandler.setMainClassName(clsName);
    }

}
