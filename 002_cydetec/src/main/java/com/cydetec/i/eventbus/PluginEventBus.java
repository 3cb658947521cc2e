/*
 * Front door for the main module's subscribers. It registers on and posts to the local default
 * EventBus, and mirrors each action to PluginEventBusManager under the name main. Plugins that
 * registered the same event class therefore receive main's posts too.
 */
package com.cydetec.i.eventbus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public class PluginEventBus {
    public static final String EVENTBUS_SERVICE_NAME_UI = "eventbus_service_ui";
    public static final String EVENTBUS_SERVICE_NAME_CORE = "eventbus_service_core";
    public static final String MAIN_NAME = "main";

    public static IEventBusService eventBusService = null;
    public static Context sAppContext;
    /**
     * The name under which the plug-in's IPlugin binder answers with its event bus service, the
     * name PluginEventBusManager asks for ("eventbus_service_im" for plug-in "im"). Null until
     * setPluginName.
     */
    private static String sEventBusServiceName;

    public static void setPluginName(String pluginName) {
        sEventBusServiceName = PluginEventBusManager.EVENTBUS_SERVICE_PRIFIX + "_" + pluginName;
    }

    public static String getsEventBusServiceName() {
        return sEventBusServiceName;
    }


    public static void register(Object subscribe) {
        if (subscribe == null) {
            return;
        }
        EventBus.getDefault().register(subscribe);
        // Type names are read after registering, because getTypeNames finds them in EventBus's
        // subscriber map, which holds them only once register has run.
        String[] typeNames = EventBusUtil.getTypeNames(subscribe);
        PluginEventBusManager.register(MAIN_NAME, typeNames);
    }

    public static void unregister(Object subscribe) {
        if (subscribe == null) {
            return;
        }
        // Names are read before unregistering: afterwards the subscriber's map entry is gone and
        // no references would be released.
        String[] typeNames = EventBusUtil.getTypeNames(subscribe);
        PluginEventBusManager.unregister(MAIN_NAME, typeNames);
        EventBus.getDefault().unregister(subscribe);
    }
    
    public static void post(Object event){
        EventBus.getDefault().post(event);
        // Local subscribers get the event directly, while the manager skips main's own entry and
        // forwards the event only to plugins.
        PluginEventBusManager.post(MAIN_NAME, event);
    }
    /**
     * Stores the event under its class name so it can be replayed to later registrations. It is
     * not delivered to anyone now.
     */
    public static void postOnRegister(Object event){
        PluginEventBusManager.postOnRegister(MAIN_NAME, event);
    }

    public static void removeOnRegisterEvent(Object event) {
        if (event == null) {
            return;
        }
        PluginEventBusManager.removeOnRegisterEvent(event);
    }

}
