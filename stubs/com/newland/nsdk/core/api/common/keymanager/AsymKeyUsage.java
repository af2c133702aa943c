// Stand-in for the device SDK (NSDK) asymmetric key usage.
package com.newland.nsdk.core.api.common.keymanager;

public enum AsymKeyUsage {
    AUTH, KEY_DISTRIBUTION
}
