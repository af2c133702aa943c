// Stand-in for the device SDK (NSDK) keypad click effect mode.
package com.newland.nsdk.core.api.internal.pinentry;

public enum EffectMode {
    PRESS, RELEASE
}
