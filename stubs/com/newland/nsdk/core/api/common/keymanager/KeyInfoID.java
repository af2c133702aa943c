// Stand-in for the device SDK (NSDK) key information selector.
package com.newland.nsdk.core.api.common.keymanager;

public enum KeyInfoID {
    KCV, KEY_LEN, CERTIFICATE, KSN
}
