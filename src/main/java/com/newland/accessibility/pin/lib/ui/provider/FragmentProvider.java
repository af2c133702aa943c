/*
 * Builds the PIN entry fragment for the accessibility protocol named in an AccessibilityPinConfig.
 * getPinFragment switches on the config's protocol type and hands off to one of five per-protocol
 * builders. Each builder creates its fragment and copies the amount, protocol type, PIN entry
 * parameters, PIN pad UI parameters and speaking language from the config into a fresh PinVo. It
 * then gives that PinVo and the caller's result callback to the fragment; only the B3 low vision
 * builder also copies the HVD mode. The builders only construct and configure, and none of them
 * adds the fragment to a screen.
 */
package com.newland.accessibility.pin.lib.ui.provider;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.lib.ui.base.FragmentCallback;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.entity.PinVo;
import com.newland.accessibility.pin.lib.ui.fragment.AdaPinFragment;
import com.newland.accessibility.pin.lib.ui.fragment.B3LowVisionPinFragment;
import com.newland.accessibility.pin.lib.ui.fragment.B3PinFragment;
import com.newland.accessibility.pin.lib.ui.fragment.BasePinFragment;
import com.newland.accessibility.pin.lib.ui.fragment.RnibPinFragment;
import com.newland.accessibility.pin.lib.ui.fragment.SibsPinFragment;
import com.newland.accessibility.pin.lib.ui.viewmodel.BasePinViewModel;

/**
 * Static factory holder; every builder reads the config once at call time, so later changes to the
 * config do not reach a fragment already built.
 */
public class FragmentProvider {
    /**
     * Private so the class is used only through its static methods.
     */
    private FragmentProvider() {
    }

    /**
     * Returns a fragment typed to whatever binding and view model the caller asks for; the
     * per-protocol builders are also public and can be called directly when the concrete fragment
     * type is wanted.
     */
    public static <B extends ViewBinding, V extends BasePinViewModel> BasePinFragment<B, V> getPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        // Stays null when the protocol type matches none of the five cases, because the switch has
        // no default branch.
        BasePinFragment<B, V> pinFragment = null;
        // Protocol types: 11 ADA, 21 B3 blind, 22 B3 low vision, 31 RNIB, 41 SIBS
        switch (config.getProtocolType()) {
            case AccessibilityPinConfig.ProtocolType.ADA:
                // The cast goes through the raw BasePinFragment type because a concrete fragment's
                // own type arguments cannot be cast straight to the caller's B and V; the cast is
                // unchecked and does not verify them.
                pinFragment = (BasePinFragment<B, V>) (BasePinFragment) getAdaPinFragment(config, fragmentCallback);
                break;
            case AccessibilityPinConfig.ProtocolType.B3_BLIND:
                pinFragment = (BasePinFragment<B, V>) (BasePinFragment) getB3BlindPinFragment(config, fragmentCallback);
                break;
            case AccessibilityPinConfig.ProtocolType.B3_LOW_VISION:
                pinFragment = (BasePinFragment<B, V>) (BasePinFragment) getB3LowVisionPinFragment(config, fragmentCallback);
                break;
            case AccessibilityPinConfig.ProtocolType.RNIB:
                pinFragment = (BasePinFragment<B, V>) (BasePinFragment) getRnibPinFragment(config, fragmentCallback);
                break;
            case AccessibilityPinConfig.ProtocolType.SIBS:
                pinFragment = (BasePinFragment<B, V>) (BasePinFragment) getSibsPinFragment(config, fragmentCallback);
                break;
        }
        // Callers must handle a null result for an unrecognised protocol type.
        return pinFragment;
    }

    /**
     * Builds the ADA fragment; its PinVo carries no HVD mode, unlike the B3 low vision builder.
     */
    public static AdaPinFragment getAdaPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        AdaPinFragment fragment = new AdaPinFragment();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        fragment.setInputParam(inputParam);
        fragment.setFragmentCallback(fragmentCallback);
        return fragment;
    }

    /**
     * Builds the fragment for B3 blind, which uses the shared B3PinFragment class rather than a
     * blind-specific one.
     */
    public static B3PinFragment getB3BlindPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        B3PinFragment fragment = new B3PinFragment();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        fragment.setInputParam(inputParam);
        fragment.setFragmentCallback(fragmentCallback);
        return fragment;
    }

    /**
     * Builds the B3 low vision fragment, the only builder here that also passes the HVD mode to
     * its fragment.
     */
    public static B3LowVisionPinFragment getB3LowVisionPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        B3LowVisionPinFragment fragment = new B3LowVisionPinFragment();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        // HVD mode is copied only on this path; the other fragment builders leave it unset in
        // their PinVo.
        inputParam.setHvdMode(config.getHvdMode());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        fragment.setInputParam(inputParam);
        fragment.setFragmentCallback(fragmentCallback);
        return fragment;
    }

    /**
     * Builds the RNIB fragment with the same five input fields as the ADA builder.
     */
    public static RnibPinFragment getRnibPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        RnibPinFragment fragment = new RnibPinFragment();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        fragment.setInputParam(inputParam);
        fragment.setFragmentCallback(fragmentCallback);
        return fragment;
    }

    /**
     * Builds the SIBS fragment with the same five input fields as the ADA builder.
     */
    public static SibsPinFragment getSibsPinFragment(AccessibilityPinConfig config, FragmentCallback<PinPo> fragmentCallback) {
        SibsPinFragment fragment = new SibsPinFragment();
        PinVo inputParam = new PinVo();
        inputParam.setAmount(config.getAmount());
        inputParam.setProtocolType(config.getProtocolType());
        inputParam.setPinEntryParams(config.getPinEntryParams());
        inputParam.setPinPadUiParams(config.getPinPadUiParams());
        inputParam.setSpeakLanguage(config.getLanguage());
        fragment.setInputParam(inputParam);
        fragment.setFragmentCallback(fragmentCallback);
        return fragment;
    }

}
