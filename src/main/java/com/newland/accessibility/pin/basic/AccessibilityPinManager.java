/*
 * Defines the contract for speech output, tone playback, language choice, initialisation and
 * launching an accessible PIN entry, and picks a concrete implementation at run time. getInstance
 * looks up a local implementation by class name first and falls back to a remote one, so either
 * class may be absent from the build. Each candidate must expose a public static no-argument
 * getInstance returning an AccessibilityPinManager.
 */
package com.newland.accessibility.pin.basic;

import android.content.Context;

import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.listener.OnInitListener;
import com.newland.accessibility.pin.basic.listener.OnSpeakListener;
import com.newland.accessibility.pin.basic.log.NLLog;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public abstract class AccessibilityPinManager {

    public abstract void release();


    public abstract boolean speak(String text);
    public abstract boolean speak(String text, int id);
    public abstract boolean speak(String text, int id, OnSpeakListener listener);
    public abstract boolean speak(String text, OnSpeakListener listener);


    public abstract boolean stopSpeak();


    public abstract void beep(int frequency, int durationMs);


    public abstract boolean setLanguage(Locale locale);


    public abstract Locale getLanguage();


    public abstract void init(Context context, Map<String, Object> otherParams, OnInitListener onEntryListener);


    /**
     * Resolves the implementation by reflection rather than a direct reference, so this class
     * compiles without either implementation present.
     */
    public static AccessibilityPinManager getInstance() {
        // 首先尝试LocalPinManager
        try {
            Class<?> localManagerClass = Class.forName("com.newland.accessibility.pin.lib.LocalPinManager");
            Method getInstanceMethod = localManagerClass.getMethod("getInstance");
            // invoke(null) calls the static getInstance; any Exception from the lookup, the call
            // or the cast is caught and control falls through to the remote attempt.
            return (AccessibilityPinManager) getInstanceMethod.invoke(null);
        } catch (Exception e) {
            // LocalPinManager不可用，尝试RemotePinManager
            NLLog.e("LocalPinManager not found, trying RemotePinManager");
        }

        // 尝试 RemotePinManager
        try {
            Class<?> remoteManagerClass = Class.forName("com.newland.accessibility.pin.remote.RemotePinManager");
            Method getInstanceMethod = remoteManagerClass.getMethod("getInstance");
            return (AccessibilityPinManager) getInstanceMethod.invoke(null);
        } catch (Exception e) {
            NLLog.e("Failed to create AccessibilityPinManager", e);
            // Callers must handle null: it comes back when neither implementation could be found
            // or created, and the cause is only logged.
            return null;
        }
    }

    public abstract void launchPinInput(Context context, AccessibilityPinConfig config, PinResultCallback callback);

    public abstract int supportAccessibilityPin();

    /**
     * Receives how a launchPinInput session ended: result byte arrays, cancel, switch, timeout, or
     * an error code with a message.
     */
    public interface PinResultCallback {
        void onPinResult(byte[] pin, byte[] encryptedPin);
        void onCancel();
        void onSwitch();
        void onTimeout();
        void onError(int errorCode, String errorMessage);
    }
}
