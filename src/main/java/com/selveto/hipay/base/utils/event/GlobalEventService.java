/*
 * Callback receiving each event name and payload broadcast by the event hub.
 */
package com.selveto.hipay.base.utils.event;

public interface GlobalEventService {
    void onEvent(String name, Object object);
}
