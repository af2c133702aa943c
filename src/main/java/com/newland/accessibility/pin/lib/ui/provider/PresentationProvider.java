/*
 * Packages the input, result callback and presentation class needed to show PIN entry as a
 * presentation instead of a fragment. getPinPinPresentationVo copies six config fields into one
 * PinVo, including the HVD mode, for every protocol type, then picks the presentation class by a
 * switch on the protocol type. The caller gets back the PresentationVo and decides how to open the
 * chosen class.
 */
package com.newland.accessibility.pin.lib.ui.provider;

import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.lib.ui.base.FragmentCallback;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.entity.PinVo;
import com.newland.accessibility.pin.lib.ui.entity.PresentationVo;
import com.newland.accessibility.pin.lib.ui.presentation.AdaPinPresentation;
import com.newland.accessibility.pin.lib.ui.presentation.B3LowVisionPinPresentation;
import com.newland.accessibility.pin.lib.ui.presentation.B3PinPresentation;
import com.newland.accessibility.pin.lib.ui.presentation.RnibPinPresentation;
import com.newland.accessibility.pin.lib.ui.presentation.SibsPinPresentation;

/**
 * Static factory holder with a private constructor, so it is used only through its static method.
 */
public class PresentationProvider {
    private PresentationProvider() {
    }

    /**
     * Unlike FragmentProvider, the HVD mode is copied for every protocol here, not only for B3 low
     * vision.
     */
    public static <I, O> PresentationVo<I, O> getPinPinPresentationVo(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        PresentationVo<PinVo, PinPo> presentationVo = new PresentationVo<>();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        inputParam.setHvdMode(config.getHvdMode());
        // Input and callback are set before the switch, so even an unrecognised protocol type
        // yields a PresentationVo with them filled in.
        presentationVo.setInput(inputParam);
        presentationVo.setCallback(fragmentCallback);

        // Protocol types: 11 ADA, 21 B3 blind, 22 B3 low vision, 31 RNIB, 41 SIBS
        switch (config.getProtocolType()) {
            // With no default branch, an unknown protocol type leaves the presentation class
            // unset.
            case AccessibilityPinConfig.ProtocolType.ADA:
                presentationVo.setPresentationClazz(AdaPinPresentation.class);
                break;
            case AccessibilityPinConfig.ProtocolType.B3_BLIND:
                presentationVo.setPresentationClazz(B3PinPresentation.class);
                break;
            case AccessibilityPinConfig.ProtocolType.B3_LOW_VISION:
                presentationVo.setPresentationClazz(B3LowVisionPinPresentation.class);
                break;
            case AccessibilityPinConfig.ProtocolType.RNIB:
                presentationVo.setPresentationClazz(RnibPinPresentation.class);
                break;
            case AccessibilityPinConfig.ProtocolType.SIBS:
                presentationVo.setPresentationClazz(SibsPinPresentation.class);
                break;

        }
        return (PresentationVo<I, O>) presentationVo;
    }
}
