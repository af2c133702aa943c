package com.newland.nsdk.external;

public final class R {

    private R() {
    }

}
