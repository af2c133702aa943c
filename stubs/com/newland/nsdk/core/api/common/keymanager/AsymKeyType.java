// Stand-in for the device SDK (NSDK) asymmetric key type.
package com.newland.nsdk.core.api.common.keymanager;

public enum AsymKeyType {
    RSA, ECC
}
