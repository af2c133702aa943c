// Stand-in for the device SDK (NSDK) PIN entry listener of the RNIB (blind user) keypad mode.
package com.newland.nsdk.core.api.internal.pinentry;

public interface RNIBPINEntryListener extends PINEntryListener {
}
