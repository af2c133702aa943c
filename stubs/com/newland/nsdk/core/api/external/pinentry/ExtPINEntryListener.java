// Stand-in for the device SDK (NSDK) external PIN pad PIN entry listener.
package com.newland.nsdk.core.api.external.pinentry;

public interface ExtPINEntryListener {
}
