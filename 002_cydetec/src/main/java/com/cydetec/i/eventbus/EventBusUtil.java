/*
 * Brings JSON-carried events into the default greenrobot EventBus and reports which event types a
 * subscriber registered. postEvent rebuilds an event object from its class name and JSON with
 * Gson, then posts it. getTypeNames uses reflection to read EventBus's private typesBySubscriber
 * map and list the event class names a subscriber is registered for.
 */
package com.cydetec.i.eventbus;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cydetec.common.utils.ReflectUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    private static final String TAG = "EventBusUtil";
    private static final String TYPESBYSUBSCRIBER_FIELDNAME_EVENTBUS = "typesBySubscriber";
    
    public static void postEvent(String eventClassName, String jsonStr) {
        if (eventClassName == null || jsonStr == null) {
            return;
        }
        Class<?> clazz = null;
        try {
            // The name is resolved with Class.forName, so the class must be visible to this
            // class's loader; an unknown name is logged and the event is dropped.
            clazz = Class.forName(eventClassName);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "", e);
        }
        if (clazz == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            Object postObj = gson.fromJson(jsonStr, clazz);
            EventBus.getDefault().post(postObj);
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and the event is not posted.
            Log.e(TAG, "", e);
        }
    }
    
    public static List<Class> getEventTypes(Object subscribe, EventBus eventbus) {
        List<Class> eventTypes = null;
        // The field is looked up by its name inside EventBus. If the lookup returns null, or the
        // value is not a Map, the result is null.
        Object ret = ReflectUtil.getField(EventBus.class, eventbus,
                TYPESBYSUBSCRIBER_FIELDNAME_EVENTBUS);
        if (ret == null) {
            return eventTypes;
        }
        
        if (ret instanceof Map) {
            Map map = (Map) ret;
            eventTypes = (List<Class>) map.get(subscribe);
        }
        return eventTypes;
    }
    
    /**
     * Returns null, not an empty array, when the subscriber has no recorded types, for example
     * when it is not registered. Otherwise the names come back in list order.
     */
    public static String[] getTypeNames(Object subscribe) {
        String[] typeNames = null;
        List<Class> eventTypes = getEventTypes(subscribe, EventBus.getDefault());
        if (eventTypes == null || eventTypes.isEmpty()) {
            return typeNames;
        }
        
        int size = eventTypes.size();
        typeNames = new String[size];
        
        for (int i = 0; i < size; i++) {
            typeNames[i] = eventTypes.get(i).getName();
        }
        return typeNames;
    }
}
