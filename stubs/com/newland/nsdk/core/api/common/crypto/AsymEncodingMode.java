// Stand-in for the device SDK (NSDK) asymmetric signature/encryption encoding.
package com.newland.nsdk.core.api.common.crypto;

public enum AsymEncodingMode {
    PKCS_V15, PKCS_V21, ECC_ASN1
}
