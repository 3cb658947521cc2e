/*
 * Binder-side receiver for events sent from other plugins. post wraps the class name and JSON into
 * a Message for a static Handler. The Handler relays it through PluginEventBusManager.post to
 * every target registered for that class. Delivery therefore runs on the Handler's looper thread,
 * in queue order, instead of on the binder thread.
 */
package com.cydetec.i.eventbus;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

/**
 * Sequence for post evet
 */
public class PluginEventBusImpl extends IEventBusService.Stub {
    final static int MSG_POST_EVENT = 1;

    private static Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POST_EVENT: {
                    EventEntity eventEntity = (EventEntity) msg.obj;
                    String eventClassName = eventEntity.className;
                    String jsonStr = eventEntity.jsonStr;
                    PluginEventBusManager.post(eventClassName, jsonStr);
                }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    static class EventEntity {
        public String className;
        public String jsonStr;
    }

    @Override
    public void post(String eventClassName, String jsonStr) throws
            RemoteException {
        // Null arguments are dropped silently, so the remote caller gets no sign that nothing was
        // queued.
        if (eventClassName == null || jsonStr == null) {
            return;
        }
        Message message = Message.obtain();
        EventEntity eventEntity = new EventEntity();
        eventEntity.className = eventClassName;
        eventEntity.jsonStr = jsonStr;
        message.obj = eventEntity;
        message.what = MSG_POST_EVENT;
        sHandler.sendMessage(message);
    }

}
