package com.newland.rkl;

/**
 * Stage of a remote key loading run, reported through RKLListener.
 */
public enum RKLStatus {
    STARTED,
    CONNECTED,
    LOADING_IN_PROGRESS,
    ENDED
}
