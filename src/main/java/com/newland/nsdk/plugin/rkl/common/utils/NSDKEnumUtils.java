/*
 * Turns the integer codes of key types and usages into the SDK's KeyType and KeyUsage constants.
 * Each lookup scans the enum for a constant whose getCode() equals the code. A code with no match
 * raises NSDKDeviceException with code -6 instead of returning null.
 */
package com.newland.nsdk.plugin.rkl.common.utils;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;

/**
 * Maps the key host's numeric key type and usage codes to the device SDK's enums.
 */
public class NSDKEnumUtils {

    /**
     * Static lookups only, so the class is never instantiated.
     */
    private NSDKEnumUtils() {
    }

    public static KeyType getKeyType(int code) throws NSDKDeviceException {
        for (KeyType type : KeyType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new NSDKDeviceException(-6, "Unsupported key type: " + code);
    }

    public static KeyUsage getKeyUsage(int code) throws NSDKDeviceException {
        for (KeyUsage usage : KeyUsage.values()) {
            if (usage.getCode() == code) {
                return usage;
            }
        }
        throw new NSDKDeviceException(-6, "Unsupported key usage: " + code);
    }
}
