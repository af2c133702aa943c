package com.renlalin.fingerprint;

public final class R
{
    private R() { }
}
