package com.newland.rkl;

/**
 * Progress of a remote key loading run. With ENDED, code 0 means the keys were loaded; any other
 * code is an error and message holds its JSON details.
 */
public interface RKLListener {

    void onStatusChanged(RKLStatus status, int code, String message);
}
