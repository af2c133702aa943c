// Stand-in for the device SDK (NSDK) padding selector.
package com.newland.nsdk.core.api.common.crypto;

public enum PaddingMode {
    NONE, PKCS7
}
