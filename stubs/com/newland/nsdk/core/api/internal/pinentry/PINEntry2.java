// Stand-in for the device SDK (NSDK) PIN_ENTRY_2 module (the accessible keypad variant): the
// same secure keypad stand-in as PIN_ENTRY, with gesture actions recorded.
package com.newland.nsdk.core.api.internal.pinentry;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.internal.pinentry.PINEntryImpl;

import java.util.EnumMap;
import java.util.Map;

/**
 * Forwards each call to one PINEntryImpl. initKeyLayout passes on only the layout and the
 * random-pinpad flag, ignoring backArea and titleArea. The stored gesture actions are not used by
 * anything here.
 */
public class PINEntry2 implements Module {
    private final PINEntryImpl pinEntry = new PINEntryImpl();
    private final Map<ExtendedEvent, PINCustomizedAction> actions = new EnumMap<>(ExtendedEvent.class);

    public byte[] initKeyLayout(Map<PINPadButton, int[]> keyLayout, int[] backArea, int[] titleArea,
                                KeyboardParameters parameters) throws NSDKException {
        return pinEntry.initKeyLayout(keyLayout, parameters != null && parameters.isRandomPinpad());
    }

    public void setCustomizedActions(Map<ExtendedEvent, PINCustomizedAction> actionMap) throws NSDKException {
        actions.clear();
        if (actionMap != null) {
            actions.putAll(actionMap);
        }
    }

    public void startOnlinePINEntry(SymmetricKey key, String pan, int panBlock, PINEntry2Parameters parameters,
                                    PINEntry2Listener listener) throws NSDKException {
        pinEntry.startOnlinePINEntry(key, pan, panBlock, parameters, listener);
    }

    public void startOfflinePINEntry(RSAKey rsaKey, int panBlock, PINEntry2Parameters parameters,
                                     PINEntry2Listener listener) throws NSDKException {
        pinEntry.startOfflinePINEntry(rsaKey, panBlock, parameters, listener);
    }

    public void cancelPINEntry() throws NSDKException {
        pinEntry.cancelPINEntry();
    }
}
