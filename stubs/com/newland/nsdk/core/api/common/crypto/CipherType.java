// Stand-in for the device SDK (NSDK) cipher mode selector.
package com.newland.nsdk.core.api.common.crypto;

public enum CipherType {
    DES_ECB("ECB"), DES_CBC("CBC"), AES_ECB("ECB"), AES_CBC("CBC");

    private final String mode;

    CipherType(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
