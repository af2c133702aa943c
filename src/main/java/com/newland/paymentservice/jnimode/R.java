package com.newland.paymentservice.jnimode;

public final class R {

    private R() {

    }

}
