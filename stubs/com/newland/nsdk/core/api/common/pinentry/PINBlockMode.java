// Stand-in for the device SDK (NSDK) PIN block format selector.
package com.newland.nsdk.core.api.common.pinentry;

public enum PINBlockMode {
    ISO9564_0, ISO9564_1, ISO9564_3, ISO9564_4
}
