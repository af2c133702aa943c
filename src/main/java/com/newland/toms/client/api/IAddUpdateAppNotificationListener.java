/*
 * Callback carrying a single integer status for an add-or-update app notification request.
 */
package com.newland.toms.client.api;

public interface IAddUpdateAppNotificationListener {
    void onResult(int status);
}
