/*
 * Routes events between the main module and plugins by event class name. PLUGINS_BY_TYPENAME
 * records which targets registered for each class and how many times. Posts reach main through a
 * Gson round trip into EventBusUtil.postEvent, and reach other plugins as class name plus JSON
 * over their IEventBusService binder. EVENTS_ON_REGISTER keeps one pending event per class and
 * replays it on each new registration, and binder proxies are cached per plugin behind soft
 * references.
 */
package com.cydetec.i.eventbus;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.cydetec.i.Factory;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginEventBusManager {
    private final static String TAG = "PluginEventBusManager";
    final static String EVENTBUS_SERVICE_PRIFIX = "eventbus_service";
    /**
     * A soft reference lets an idle proxy be collected; post2Plugin queries Factory again when the
     * reference comes back empty.
     */
    private static Map<String, SoftReference<IEventBusService>> sServiceCache =
            new ConcurrentHashMap<String, SoftReference<IEventBusService>>();

    //    eventClassName -> PluginByTypeName
    private final static Map<String, List<PluginByTypeName>> PLUGINS_BY_TYPENAME =
            new ConcurrentHashMap<String, List<PluginByTypeName>>();

    /**
     * Holds at most one event per class name, so a second postOnRegister for the same class
     * replaces the first.
     */
    private static final Map<String, Object> EVENTS_ON_REGISTER =
            new ConcurrentHashMap<String, Object>();

    /**
     * Only Gson-serialized fields travel, and the receiving side rebuilds the event from its class
     * name.
     */
    private static void post2Plugin(Object event, String pluginName) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(event);
        post2Plugin(event.getClass().getName(), jsonStr, pluginName);
    }

    private static void post2Plugin(String eventClassName, String jsonStr, String pluginName) {
        IEventBusService iEventBusService = null;
        SoftReference<IEventBusService> softReference = sServiceCache.get(pluginName);
        if (softReference != null) {
            iEventBusService = softReference.get();
        }
        if (iEventBusService == null) {
            // If Factory returns no binder, the plugin misses this event and nothing is cached, so
            // the next post tries again.
            IBinder iBinder = Factory.query(pluginName, EVENTBUS_SERVICE_PRIFIX + "_" +
                    pluginName);
            if (iBinder != null) {
                iEventBusService = IEventBusService.Stub.asInterface(iBinder);
                sServiceCache.put(pluginName, new SoftReference<IEventBusService>
                        (iEventBusService));
            }
        }
        if (iEventBusService != null) {
            try {
                // On a RemoteException the cached entry is dropped, so the service is queried again.
                iEventBusService.post(eventClassName, jsonStr);
            } catch (RemoteException e) {
                sServiceCache.remove(pluginName);
            }
        }
    }

    /**
     * Called with all event types of one subscriber. For each type, pluginName's entry gains one
     * reference, or a new entry starting at one is added.
     */
    public static void register(String pluginName, String[] eventClassNames) {
        if (pluginName == null || eventClassNames == null) {
            return;
        }

        for (String eventClassName : eventClassNames) {
            List<PluginByTypeName> pluginsList = PLUGINS_BY_TYPENAME.get(eventClassName);
            if (pluginsList == null) {
                pluginsList = new CopyOnWriteArrayList<PluginByTypeName>();
                PLUGINS_BY_TYPENAME.put(eventClassName, pluginsList);
            }

            boolean contains = false;
            final int size = pluginsList.size();
            // Example: main registers two subscribers for Foo, so Foo's list holds a single main
            // entry with refCounts 2; unregistering one subscriber brings it to 1 and keeps the
            // entry.
            for (int i = 0; i < size; i++) {
                PluginByTypeName eventTypeByClassName = pluginsList.get(i);
                if (pluginName.equals(eventTypeByClassName.pluginName)) {
                    eventTypeByClassName.refCounts++;
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                pluginsList.add(new PluginByTypeName(pluginName));
            }
            // A stored event is sent to the new registrant at once and stays stored, so later
            // registrations receive it too.
            if (EVENTS_ON_REGISTER.size() > 0) {
                Object event = EVENTS_ON_REGISTER.get(eventClassName);
                if (event == null) {
                    continue;
                }
                // For main, the event goes through the local default EventBus, which reaches every
                // local subscriber of that type, not only the new one.
                if (pluginName.equals(PluginEventBus.MAIN_NAME)) {
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(event);
                    EventBusUtil.postEvent(eventClassName, jsonStr);
                } else {
                    post2Plugin(event, pluginName);
                }
            }
        }

    }

    /**
     * Each listed type's entry for pluginName loses one reference and leaves the list at zero. The
     * class key stays in the map, possibly with an empty list.
     */
    public static void unregister(String pluginName, String[] eventClassNames) {
        if (pluginName == null || eventClassNames == null) {
            return;
        }
        for (String eventClassName : eventClassNames) {
            List<PluginByTypeName> pluginsList = PLUGINS_BY_TYPENAME.get(eventClassName);
            if (pluginsList == null) {
                return;
            }
            final int size = pluginsList.size();
            for (int i = 0; i < size; i++) {
                PluginByTypeName eventTypeByClassName = pluginsList.get(i);
                if (pluginName.equals(eventTypeByClassName.pluginName)) {
                    eventTypeByClassName.refCounts--;
                    if (eventTypeByClassName.refCounts <= 0) {
                        // Removing from the CopyOnWriteArrayList does not disturb a post loop
                        // already iterating it, because that loop keeps its own snapshot.
                        pluginsList.remove(eventTypeByClassName);
                    }
                    break;
                }
            }
        }
    }

    /**
     * pluginName is the sender, and its own entry is skipped so it never gets its event back. For
     * example, main posting Foo reaches only the plugins registered for Foo.
     */
    public static void post(String pluginName, Object event) {
        if (pluginName == null || event == null) {
            return;
        }

        String eventClassName = event.getClass().getName();
        List<PluginByTypeName> pluginsList = PLUGINS_BY_TYPENAME.get(eventClassName);
        if (pluginsList == null) {
            return;
        }

        for (PluginByTypeName eventTypeByClassName : pluginsList) {
            if (pluginName.equals(eventTypeByClassName.pluginName)) {
                continue;
            }
            if (eventTypeByClassName.pluginName.equals(PluginEventBus.MAIN_NAME)) {
                Gson gson = new Gson();
                String jsonStr = gson.toJson(event);
                EventBusUtil.postEvent(eventClassName, jsonStr);
            } else {
                post2Plugin(event, eventTypeByClassName.pluginName);
            }
        }
    }

    public static void postOnRegister(String pluginName, Object event) {
        if (pluginName == null || event == null) {
            return;
        }
        String eventClassName = event.getClass().getName();
        synchronized (EVENTS_ON_REGISTER) {
            EVENTS_ON_REGISTER.put(eventClassName, event);
        }
    }

    /**
     * Matching is by class name, so any event of the same class clears the stored one. Event must
     * be non-null here; PluginEventBus checks this before calling.
     */
    public static void removeOnRegisterEvent(Object event) {
        synchronized (EVENTS_ON_REGISTER) {
            String eventClassName = event.getClass().getName();
            EVENTS_ON_REGISTER.remove(eventClassName);
        }
    }

    /**
     * Used by PluginEventBusImpl's Handler for events that arrive as a class name and JSON. Unlike
     * post(String, Object), no sender is skipped, so every target registered for the class
     * receives it.
     */
    public static void post(String eventClassName, String jsonStr) {
        if (eventClassName == null || jsonStr == null) {
            return;
        }

        List<PluginByTypeName> plugins = PLUGINS_BY_TYPENAME.get(eventClassName);
        if (plugins == null) {
            return;
        }

        for (PluginByTypeName eventTypeByClassName : plugins) {
            if (eventTypeByClassName.pluginName.equals(PluginEventBus.MAIN_NAME)) {
                EventBusUtil.postEvent(eventClassName, jsonStr);
            } else {
                post2Plugin(eventClassName, jsonStr, eventTypeByClassName.pluginName);
            }
        }
    }

}
