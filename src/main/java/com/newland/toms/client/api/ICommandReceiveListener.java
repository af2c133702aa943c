/*
 * Callback that receives an extended command string together with its parameter string.
 */
package com.newland.toms.client.api;

public interface ICommandReceiveListener {
    void onReceived(String extCommand, String param);
}
