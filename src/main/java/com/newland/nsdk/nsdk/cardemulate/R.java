package com.newland.nsdk.nsdk.cardemulate;

public final class R {

    private R() {
    }

}
