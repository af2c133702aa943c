package com.newland.nsdk.plugin.rkl.common;

/**
 * Which certificates the key loading plug-in uses: DEV (development key host) or PRO
 * (production).
 */
public enum DeviceType {
    DEV,
    PRO
}
