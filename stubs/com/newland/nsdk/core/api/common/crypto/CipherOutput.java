// Stand-in for the device SDK (NSDK) cipher result.
package com.newland.nsdk.core.api.common.crypto;

public class CipherOutput {
    private final byte[] data;

    public CipherOutput(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
