package com.newland.rkl.api;

/**
 * Device side of remote key loading; NewlandAPI, NewlandAPIV2 and FutureXAPI say which protocol
 * the device speaks.
 */
public interface RKLAPI {
}
