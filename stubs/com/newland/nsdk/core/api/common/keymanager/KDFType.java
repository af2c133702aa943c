// Stand-in for the device SDK (NSDK) key derivation function type.
package com.newland.nsdk.core.api.common.keymanager;

public enum KDFType {
    HKDF
}
