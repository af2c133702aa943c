// Stand-in for the device SDK (NSDK) digest selector.
package com.newland.nsdk.core.api.common.crypto;

public enum MessageDigestType {
    SHA1("SHA-1"), SHA256("SHA-256"), SHA384("SHA-384"), SHA512("SHA-512");

    private final String jcaName;

    MessageDigestType(String jcaName) {
        this.jcaName = jcaName;
    }

    public String getJcaName() {
        return jcaName;
    }
}
