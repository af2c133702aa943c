// Stand-in for the device SDK (NSDK) elliptic curve selector.
package com.newland.nsdk.core.api.common.keymanager;

public enum ECCType {
    P_256("secp256r1"), P_384("secp384r1"), P_521("secp521r1");

    private final String curveName;

    ECCType(String curveName) {
        this.curveName = curveName;
    }

    public String getCurveName() {
        return curveName;
    }
}
