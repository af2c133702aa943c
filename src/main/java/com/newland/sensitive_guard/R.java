package com.newland.sensitive_guard;

public final class R {
    private R() {

    }
}
