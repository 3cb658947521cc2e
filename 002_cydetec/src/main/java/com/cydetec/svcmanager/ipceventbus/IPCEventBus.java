package com.cydetec.svcmanager.ipceventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an event to the subscribers of every process. The app runs in one process, so this is the
 * default EventBus.
 */
public class IPCEventBus {

    private IPCEventBus() {
    }

    public static void ipcPost(Object event) {
        EventBus.getDefault().post(event);
    }
}
