package com.newland.accessibility.pin.lib.utils;

import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.param.PinEntryParams;
import com.newland.nsdk.core.api.common.pinentry.PINBlockMode;
import com.newland.nsdk.core.api.internal.pinentry.ClickMode;
import com.newland.nsdk.core.api.internal.pinentry.EffectMode;
import com.newland.nsdk.core.api.internal.pinentry.ExtendedEvent;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;
import com.newland.nsdk.core.api.internal.pinentry.PINCustomizedAction;

import java.util.EnumMap;
import java.util.Map;

/**
 * Per-protocol settings of the accessible keypad: gesture thresholds, which gestures the keypad
 * reports as extended events, and the SDK PIN block mode.
 */
public class AccessibilityUtil {

    private AccessibilityUtil() {
    }

    /**
     * Swipe/click thresholds. The voice-guided layouts (RNIB, B3, SIBS) report a touch on release
     * so a finger can explore the keys first; ADA works like a plain keypad.
     */
    public static KeyboardParameters getKeyboardParameters(int protocolType) {
        KeyboardParameters parameters = new KeyboardParameters();
        parameters.setSwipeDistance(30);
        parameters.setClickInterval(300);
        parameters.setPressTime(3000);
        parameters.setRandomPinpad(false);
        if (protocolType == AccessibilityPinConfig.ProtocolType.ADA) {
            parameters.setClickMode(ClickMode.PRESS);
            parameters.setEffectMode(EffectMode.PRESS);
        } else {
            parameters.setClickMode(ClickMode.RELEASE);
            parameters.setEffectMode(EffectMode.RELEASE);
        }
        return parameters;
    }

    /**
     * The gestures each page handles in its onExtendedEvent.
     */
    public static Map<ExtendedEvent, PINCustomizedAction> getEventActionMap(int protocolType) {
        Map<ExtendedEvent, PINCustomizedAction> map = new EnumMap<>(ExtendedEvent.class);
        switch (protocolType) {
            case AccessibilityPinConfig.ProtocolType.ADA:
                map.put(ExtendedEvent.CLICK, new PINCustomizedAction());
                map.put(ExtendedEvent.TOO_SHORT, new PINCustomizedAction());
                break;
            case AccessibilityPinConfig.ProtocolType.SIBS:
                map.put(ExtendedEvent.CLICK, new PINCustomizedAction());
                putSwipes(map);
                map.put(ExtendedEvent.TOO_SHORT, new PINCustomizedAction());
                break;
            case AccessibilityPinConfig.ProtocolType.B3_BLIND:
            case AccessibilityPinConfig.ProtocolType.B3_LOW_VISION:
                putSwipes(map);
                map.put(ExtendedEvent.TOO_SHORT, new PINCustomizedAction());
                break;
            case AccessibilityPinConfig.ProtocolType.RNIB:
                putSwipes(map);
                break;
            default:
                break;
        }
        return map;
    }

    private static void putSwipes(Map<ExtendedEvent, PINCustomizedAction> map) {
        map.put(ExtendedEvent.SWIPE_UP, new PINCustomizedAction());
        map.put(ExtendedEvent.SWIPE_DOWN, new PINCustomizedAction());
        map.put(ExtendedEvent.SWIPE_LEFT, new PINCustomizedAction());
        map.put(ExtendedEvent.SWIPE_RIGHT, new PINCustomizedAction());
    }

    /**
     * Maps the library's PinBlockMode code to the SDK mode. The SDK offers ISO 9564 formats 0, 1,
     * 3 and 4; other codes fall back to format 0.
     */
    public static PINBlockMode getPinBlockMode(int pinBlockMode) {
        switch (pinBlockMode) {
            case PinEntryParams.PinBlockMode.ISO9564_1:
                return PINBlockMode.ISO9564_1;
            case PinEntryParams.PinBlockMode.ISO9564_3:
                return PINBlockMode.ISO9564_3;
            case PinEntryParams.PinBlockMode.ISO9564_4:
                return PINBlockMode.ISO9564_4;
            default:
                return PINBlockMode.ISO9564_0;
        }
    }
}
