/*
 * Adapts the NSDK "PIN_ENTRY_2" module to the IPinEntry interface used by the accessibility PIN
 * code. The module is looked up once per instance, and every method delegates to it. initKeyLayout
 * turns integer key codes into PINPadButton positions before handing the layout over. The two
 * start methods build a key and a PINEntry2Parameters from the caller's params, then relay every
 * SDK callback one-to-one to an OnPinListener. Checked NSDKExceptions never escape: they become an
 * NsdkResult, an onError callback, or a log line.
 */
package com.newland.accessibility.pin.lib.nsdk.pinentry;

import com.newland.accessibility.pin.basic.listener.OnPinListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.accessibility.pin.lib.nsdk.NSDKManager;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEventInfo;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINCustomizedAction;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry2;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry2Listener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntry2Parameters;
import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;
import com.newland.nsdk.core.api.internal.pinentry.RSAKey;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public class PinEntry2 implements IPinEntry{

    /**
     * Resolved when the instance is constructed, so the module manager must already be set up by
     * then. The cast throws ClassCastException if the registered module is not a PINEntry2.
     */
    PINEntry2 targetPinEntry = (PINEntry2) NSDKManager.getInstance().getModuleManager().getModule("PIN_ENTRY_2");


    @Override
    public NsdkResult initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] screenArea, int[] pinPadArea, KeyboardParameters keyboardParameters) {


        // On devices where this check is true, the method reports success without sending any
        // layout. Because it runs before the null check, even a null map returns 0 on such
        // devices.
        if (DeviceUtils.isNeedHideSoftInput()) {
            return new NsdkResult(0);
        }

        // A null map is the only input rejected here, with -1. The screen and pad area arrays and
        // the keyboard parameters go through unchecked.
        if (buttonCoordinateMap == null) {
            return new NsdkResult(-1);
        }

        // Entries whose key code has no matching button are dropped here, so the SDK receives only
        // the recognised buttons.
        Map<PINPadButton, int[]> pinPadButtonMap = getPinPadButtonMap(buttonCoordinateMap);
        try {
            this.targetPinEntry.initKeyLayout(pinPadButtonMap, screenArea, pinPadArea,keyboardParameters);
            return new NsdkResult(0);
        } catch (NSDKException e) {
            // The SDK's own error code and message are carried back to the caller instead of a
            // fixed failure value.
            return new NsdkResult(e.getCode(), e.getMessage());
        }

    }

    @Override
    public NsdkResult setActions(Map<ExtendedEvent, PINCustomizedAction> eventActionMap) {
        try {
            // The event-to-action map is passed to the SDK as is. On failure the caller gets the
            // SDK error code, and the error is also logged.
            targetPinEntry.setCustomizedActions(eventActionMap);
            return new NsdkResult(0);
        } catch (NSDKException e) {
            NLLog.e("setActions failed:"+e.getMessage());
            return new NsdkResult(e.getCode(), e.getMessage());
        }

    }

    // Maps ASCII key codes to PIN pad buttons
    private Map<PINPadButton, int[]> getPinPadButtonMap(Map<Integer, int[]> buttonCoordinateMap){

        // EnumMap keeps the buttons in PINPadButton declaration order whatever order the input map
        // iterates in.
        Map<PINPadButton, int[]> pinPadButtonMap = new EnumMap<>(PINPadButton.class);
        Set<Map.Entry<Integer, int[]>> set = buttonCoordinateMap.entrySet();
        for (Map.Entry<Integer, int[]> entry : set) {
            int keyValue = entry.getKey();
            // Codes 48 to 57 are the ASCII digits '0' to '9', so for example 53 becomes NUMBER_5.
            // The remaining cases bind single codes to function keys, such as 13 to ENTER. Each
            // case targets a different button, so no input entry overwrites another.
            switch (keyValue) {
                case 48:
                    pinPadButtonMap.put(PINPadButton.NUMBER_0, entry.getValue());
                    break;
                case 49:
                    pinPadButtonMap.put(PINPadButton.NUMBER_1, entry.getValue());
                    break;
                case 50:
                    pinPadButtonMap.put(PINPadButton.NUMBER_2, entry.getValue());
                    break;
                case 51:
                    pinPadButtonMap.put(PINPadButton.NUMBER_3, entry.getValue());
                    break;
                case 52:
                    pinPadButtonMap.put(PINPadButton.NUMBER_4, entry.getValue());
                    break;
                case 53:
                    pinPadButtonMap.put(PINPadButton.NUMBER_5, entry.getValue());
                    break;
                case 54:
                    pinPadButtonMap.put(PINPadButton.NUMBER_6, entry.getValue());
                    break;
                case 55:
                    pinPadButtonMap.put(PINPadButton.NUMBER_7, entry.getValue());
                    break;
                case 56:
                    pinPadButtonMap.put(PINPadButton.NUMBER_8, entry.getValue());
                    break;
                case 57:
                    pinPadButtonMap.put(PINPadButton.NUMBER_9, entry.getValue());
                    break;
                case 8:
                    pinPadButtonMap.put(PINPadButton.BACKSPACE, entry.getValue());
                    break;
                case 24:
                    pinPadButtonMap.put(PINPadButton.CANCEL, entry.getValue());
                    break;
                case 0:
                    pinPadButtonMap.put(PINPadButton.CLEAR, entry.getValue());
                    break;
                case 14:
                    pinPadButtonMap.put(PINPadButton.SWITCH, entry.getValue());
                    break;
                case 13:
                    pinPadButtonMap.put(PINPadButton.ENTER, entry.getValue());
                    break;
                // Unknown codes, for example 99, are silently skipped rather than reported.
                default:
                    break;
            }
        }
        return pinPadButtonMap;
    }

    @Override
    public void startPinEntry(OnlinePinEntryParams param, OnPinListener listener) {
        // param is read before the listener check, so it must be non-null even when the listener
        // is null.
        int pinKeyId = param.getPinKeyId();
        int keyManagement = param.getKeyManagement();
        int timeout = param.getTimeout();
        String pan = param.getPan();
        // Without a listener nothing is started, because every result would otherwise be lost.
        if (listener == null) {
            NLLog.e("listener is null");
            return;
        }
        SymmetricKey desKey = new SymmetricKey();
        // key management 1 means DUKPT
        boolean dukptFlag = (keyManagement == PinEntryParams.KeyManagement.DUKPT);
        // The key id is narrowed to a byte, so ids above 127 wrap around, for example 200 becomes
        // -56.
        desKey.setKeyID((byte) (pinKeyId));
        desKey.setKeyType(KeyType.DES);
        // The key type is always DES. Only the usage changes: DUKPT key management selects
        // KeyUsage.DUKPT, and anything else falls back to KeyUsage.PIN.
        if (dukptFlag) {
            desKey.setKeyUsage(KeyUsage.DUKPT);
        } else {
            desKey.setKeyUsage(KeyUsage.PIN);
        }
        PINEntry2Parameters params = new PINEntry2Parameters();
        params.setPINBlockMode(param.getPinBlockMode());
        params.setMinPINLen(param.getMinPinLength());
        params.setMaxPINLen(param.getMaxPinLength());
        params.setPINLengthRange(param.getPinLengthRange());
        params.setCheckIcPresent(param.isCheckIcPresent());

        try {
            // The anonymous listener forwards each SDK callback unchanged. In this online flow
            // onFinish delivers the PIN block and the KSN.
            targetPinEntry.startOnlinePINEntry(desKey, pan, timeout, params, new PINEntry2Listener() {
                @Override
                public void onFinish(int result, byte[] pinBlock, byte[] ksn) {
                    listener.onFinish(result, pinBlock, ksn);
                }

                @Override
                public void onTimeout() {
                    listener.onTimeout();
                }

                @Override
                public void onKeyPress() {
                    listener.onKeyPress();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onClear() {
                    listener.onClear();
                }

                @Override
                public void onBackspace() {
                    listener.onBackspace();
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code,message);
                }

                @Override
                public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                    listener.onExtendedEvent(extendedEventInfo);
                }
            });
        } catch (NSDKException e) {
            // A start that fails synchronously is reported through the same onError callback as an
            // asynchronous failure, so callers handle both in one place.
            listener.onError(e.getCode(),e.getMessage());
        }


    }

    @Override
    public void startOfflinePinEntry(OfflinePinEntryParams param, OnPinListener listener) {
        int timeout = param.getTimeout();
        if (listener == null) {
            NLLog.e("listener is null");
            return;
        }

        // Offline entry uses an RSA public key built only from the modulus and exponent. No PAN or
        // stored key id is involved.
        RSAKey rsaKey = new RSAKey();
        rsaKey.setModulus(param.getModulus());
        rsaKey.setExponent(param.getExponent());
        PINEntry2Parameters params = new PINEntry2Parameters();
        params.setPINBlockMode(param.getPinBlockMode());
        params.setMinPINLen(param.getMinPinLength());
        params.setMaxPINLen(param.getMaxPinLength());
        params.setPINLengthRange(param.getPinLengthRange());
        params.setCheckIcPresent(param.isCheckIcPresent());

        try {
            targetPinEntry.startOfflinePINEntry(rsaKey, timeout, params, new PINEntry2Listener() {
                @Override
                public void onFinish(int result, byte[] encryPinData, byte[] pinBlock) {
                    listener.onFinish(result, encryPinData, pinBlock);
                }

                @Override
                public void onTimeout() {
                    listener.onTimeout();
                }

                @Override
                public void onKeyPress() {
                    listener.onKeyPress();
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onClear() {
                    listener.onClear();
                }

                @Override
                public void onBackspace() {
                    listener.onBackspace();
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code,message);
                }

                @Override
                public void onExtendedEvent(ExtendedEventInfo extendedEventInfo) {
                    listener.onExtendedEvent(extendedEventInfo);
                }
            });
        } catch (NSDKException e) {
            listener.onError(e.getCode(),e.getMessage());
        }
    }

    @Override
    public void cancelPinEntry() {
        try {
            // A failed cancel is only logged. No listener callback is raised for it.
            targetPinEntry.cancelPINEntry();
        }catch (NSDKException e){
            NLLog.e(e.getMessage());
        }
    }

}
