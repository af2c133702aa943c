// Stand-in for the device SDK (NSDK) accessible PIN entry listener.
package com.newland.nsdk.core.api.internal.pinentry;

public interface PINEntry2Listener extends PINEntryListener {
    void onExtendedEvent(ExtendedEventInfo info);
}
