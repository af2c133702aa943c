/*
 * Static broadcast hub that calls every registered service with each sent event name and payload,
 * in registration order.
 */
package com.selveto.hipay.base.utils.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventCenter {
    /**
     * Copy-on-write lets send iterate safely while another thread registers.
     */
    private static final List<GlobalEventService> services = new CopyOnWriteArrayList<>();

    public static void register(GlobalEventService service) {
        services.add(service);
    }

    public static void send(String event, Object obj) {
        for (GlobalEventService s : services) {
            s.onEvent(event, obj);
        }
    }
}
