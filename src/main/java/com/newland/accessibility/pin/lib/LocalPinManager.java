/*
 * Accessibility PIN manager, normally reached through a lazily created shared instance, that
 * combines device SDK access, text-to-speech, tone playback and vibration, then launches PIN
 * entry. init runs on a background pool thread and prepares the device SDK, vibrator, native beep
 * engine and TtsModule. initResult becomes true only when the TTS init callback reports success.
 * Speech, language and PIN-launch calls first check that TTS is ready, and launchPinInput also
 * requires initResult. release tears down TTS and the beep engine and clears initResult, so init
 * can run again.
 */
package com.newland.accessibility.pin.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.newland.accessibility.pin.NativeBeep;
import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.config.AccessibilityPinConfig;
import com.newland.accessibility.pin.basic.constant.ErrorCode;
import com.newland.accessibility.pin.basic.listener.OnInitListener;
import com.newland.accessibility.pin.basic.listener.OnSpeakListener;
import com.newland.accessibility.pin.basic.listener.TtsInitListener;
import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.thread.ThreadExecutor;
import com.newland.accessibility.pin.lib.nsdk.DeviceManagerModule;
import com.newland.accessibility.pin.lib.nsdk.NSDKManager;
import com.newland.accessibility.pin.lib.nsdk.pinentry.IPinEntry;
import com.newland.accessibility.pin.lib.nsdk.pinentry.NsdkResult;
import com.newland.accessibility.pin.lib.nsdk.pinentry.PinEntry2;
import com.newland.accessibility.pin.lib.tts.TtsModule;
import com.newland.accessibility.pin.lib.ui.activity.AccessibilityPinActivity;
import com.newland.accessibility.pin.lib.ui.base.FragmentCallback;
import com.newland.accessibility.pin.lib.ui.entity.FailedReason;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.presentation.PresentationManager;
import com.newland.accessibility.pin.lib.ui.provider.PresentationProvider;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.nsdk.core.api.internal.pinentry.ClickMode;
import com.newland.nsdk.core.api.internal.pinentry.EffectMode;
import com.newland.nsdk.core.api.internal.pinentry.KeyboardParameters;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 本地实现的PinManager
 */
public class LocalPinManager extends AccessibilityPinManager {

    /**
     * Application context stored by init; getApplicationContext depends on init having set it.
     */
    private Context mContext;

    private TtsModule ttsModule;

    /**
     * Set true only in the TTS success callback and false on TTS failure or release; a true value
     * lets a repeated init report success at once.
     */
    private final AtomicBoolean initResult = new AtomicBoolean(false);
    /**
     * Caches a positive result of supportAccessibilityPin, so the key-layout probe runs only until
     * it first succeeds.
     */
    private final AtomicBoolean isSupport = new AtomicBoolean(false);

    /**
     * Written by init and setLanguage; getLanguage falls back to the default locale while it is
     * null.
     */
    private Locale currentLanguage; // 保存当前语言设置

    /**
     * Chosen by initVibrator during init and used by vibrate.
     */
    private Vibrator vibrator;

    public static LocalPinManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Class-loading holder: INSTANCE is built on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    private static class Holder {
        private static final LocalPinManager INSTANCE = new LocalPinManager();
    }

    public LocalPinManager() {
        NLLog.d("LocalPinManager init");
    }

    public TtsModule getTtsModule() {
        return ttsModule;
    }

    /**
     * Only usable after init has stored mContext.
     */
    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public void init(Context context, Map<String, Object> params, final OnInitListener listener) {
        // All setup runs on a background pool thread, so the listener is called from that thread
        // or from whichever thread TtsModule uses for its callback.
        ThreadExecutor.runOnNewThread(() -> {
            NLLog.d("current thread:" + Thread.currentThread().getName());
            // A null listener ends the task before any setup, so nothing gets initialized.
            if (listener == null) {
                NLLog.e("listener is null");
                return;
            }

            // 检查NSDK是否可用
            if (!isNsdkAvailable()) {
                NLLog.e("NSDK SDK not available. Please add dependency to your project.");
                listener.onInitFailure(ErrorCode.NSDK_SDK_MISSING);
                return;
            }

            // A second call after success skips all setup and only repeats the success callback.
            if (initResult.get()) {
                NLLog.w("Already initialized");
                listener.onInitSuccess();
                return;
            }

            // Only the application context is kept, not the caller's context itself.
            this.mContext = context.getApplicationContext();

            // init NSDK manager
            NSDKManager.getInstance().init(mContext);

            initVibrator(mContext);

            // init native beep for local management
            NativeBeep.initEngine();

            // 解析 parameters
            String engine = params.containsKey("engine") ? (String) params.get("engine") : null;
            // A missing "engine" key gives a null engine, and a missing "language" key gives the
            // device default locale; for example {"language": Locale.FRENCH} starts TTS in French.
            Locale language = params.containsKey("language") ?
                    (Locale) params.get("language") : Locale.getDefault();

            currentLanguage = language;

            // An existing module is reused; release sets it to null, so the next init after
            // release builds a new one.
            if (ttsModule == null) {
                ttsModule = new TtsModule();
            }

            // init tts
            ttsModule.init(mContext, engine, language, new TtsInitListener() {
                @Override
                public void onTtsInitSuccess() {
                    NLLog.i("AccessibilityPinManager initialized successfully");
                    // This is the only place initResult becomes true.
                    initResult.set(true);
                    listener.onInitSuccess();
                }

                @Override
                public void onTtsInitFailure(int errorCode) {
                    NLLog.e("AccessibilityPinManager initialization failed");
                    initResult.set(false);
                    listener.onInitFailure(ErrorCode.TTS_INIT_FAILED);
                }
            });

        });

    }

    @Override
    public int supportAccessibilityPin() {
        // check tts init result
        if (ttsModule == null || !ttsModule.isInitialized()) {
            NLLog.e("not support - tts not initialized");
            return ErrorCode.TTS_INIT_FAILED;
        }

        // The checks run in a fixed order, so a caller gets TTS_INIT_FAILED before INIT_FAILED
        // when both apply.
        if (!initResult.get()) {
            NLLog.e("not support - not initialized");
            return ErrorCode.INIT_FAILED;
        }

        // Devices for which DeviceUtils.isNeedHideSoftInput is true count as supported without
        // probing the key layout.
        if (DeviceUtils.isNeedHideSoftInput()) {
            isSupport.set(true);
            return 0;
        }

        if (isSupport.get()) {
            return 0;
        }

        // A trial key layout is sent to the SDK; its result code decides whether accessibility PIN
        // entry is supported.
        IPinEntry pinEntry = new PinEntry2();
        // 按键编码 -> 按键区域 {left, top, right, bottom}
        Map<Integer, int[]> buttonCoordinateMap = new HashMap<>();
        // Each entry maps a key code to {left, top, right, bottom} pixels on a 720x1440 area split
        // into cells 240 wide and 360 tall. Codes 49 to 57 fill the first three rows left to
        // right, and the bottom row holds 24, 48 and 13. For example, code 53 spans x 240 to 480
        // and y 360 to 720, the centre cell.
        buttonCoordinateMap.put(48, new int[]{240, 1080, 480, 1440});

        buttonCoordinateMap.put(49, new int[]{0, 0, 240, 360});
        buttonCoordinateMap.put(50, new int[]{240, 0, 480, 360});
        buttonCoordinateMap.put(51, new int[]{480, 0, 720, 360});

        buttonCoordinateMap.put(52, new int[]{0, 360, 240, 720});
        buttonCoordinateMap.put(53, new int[]{240, 360, 480, 720});
        buttonCoordinateMap.put(54, new int[]{480, 360, 720, 720});

        buttonCoordinateMap.put(55, new int[]{0, 720, 240, 1080});
        buttonCoordinateMap.put(56, new int[]{240, 720, 480, 1080});
        buttonCoordinateMap.put(57, new int[]{480, 720, 720, 1080});

        buttonCoordinateMap.put(24, new int[]{0, 1080, 240, 1440});
        buttonCoordinateMap.put(13, new int[]{480, 1080, 720, 1440});

        // Both the keyboard and the swipe area cover the whole 720x1440 grid.
        int[] keyboardArea = new int[]{0, 0, 720, 1440};
        int[] swipeArea = new int[]{0, 0, 720, 1440};

        KeyboardParameters parameters = new KeyboardParameters();
        parameters.setSwipeDistance(30);
        parameters.setClickInterval(300);
        parameters.setPressTime(3000);
        parameters.setClickMode(ClickMode.RELEASE);
        parameters.setEffectMode(EffectMode.RELEASE);
        // Non-random pinpad, so each code keeps the fixed cell given above.
        parameters.setRandomPinpad(false);

        NsdkResult ret = pinEntry.initKeyLayout(buttonCoordinateMap, keyboardArea, swipeArea, parameters);

        // Only a result code of 0 is cached; on any other code the SDK's code is returned and the
        // next call probes again.
        isSupport.set(ret.getResultCode() == 0);
        return ret.getResultCode();
    }

    /**
     * 检查NSDK SDK是否可用
     */
    private boolean isNsdkAvailable() {
        try {
            // The class is looked up by name, so a missing NSDK dependency makes init report
            // NSDK_SDK_MISSING instead of failing when the class is first used.
            Class.forName("com.newland.nsdk.core.api.internal.pinentry.PINEntry2");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void initVibrator(Context context) {
        // From API 31 (S) the default vibrator comes from VibratorManager; older releases use
        // VIBRATOR_SERVICE directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager =
                    (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    @Override
    public boolean speak(String text) {
        // isTtsUnavailable returns true when TTS is unusable, so true means give up here.
        if (isTtsUnavailable()) {
            NLLog.e("Cannot speak - not initialized");
            return false;
        }
        // With no listener given, null is passed to TtsModule.
        return ttsModule.speak(text, null);
    }

    @Override
    public boolean speak(String text, int queueMode) {
        if (isTtsUnavailable()) {
            NLLog.e("Cannot speak - not initialized");
            return false;
        }
        return ttsModule.speak(text, queueMode, null);
    }

    @Override
    public boolean speak(String text, OnSpeakListener listener) {
        if (isTtsUnavailable()) {
            NLLog.e("Cannot speak - not initialized");
            return false;
        }
        return ttsModule.speak(text, listener);
    }

    @Override
    public boolean speak(String text, int queueMode, OnSpeakListener listener) {
        if (isTtsUnavailable()) {
            NLLog.e("Cannot speak - not initialized");
            return false;
        }
        return ttsModule.speak(text, queueMode, listener);
    }

    @Override
    public boolean setLanguage(Locale language) {
        if (isTtsUnavailable()) {
            NLLog.e("Cannot set language - not initialized");
            return false;
        }
        // currentLanguage is updated before TTS is asked, so getLanguage returns the requested
        // locale even when ttsModule.setLanguage returns false.
        currentLanguage = language;
        return ttsModule.setLanguage(language);
    }

    @Override
    public Locale getLanguage() {
        return currentLanguage != null ? currentLanguage : Locale.getDefault();
    }

    @Override
    public boolean stopSpeak() {
        if (isTtsUnavailable()) {
            NLLog.e("Cannot stop speak - not initialized");
            return false;
        }
        return ttsModule.stop();
    }

    @Override
    public void launchPinInput(Context context, AccessibilityPinConfig config, PinResultCallback callback) {
        // Failures are reported through the callback rather than thrown, and PIN entry is never
        // started.
        if (isTtsUnavailable()) {
            NLLog.e("Cannot launch PIN input - tts not initialized");
            callback.onError(ErrorCode.TTS_INIT_FAILED, "Not initialized");
            return;
        }

        if (!initResult.get()) {
            NLLog.e("Cannot launch PIN input - not initialized");
            callback.onError(ErrorCode.INIT_FAILED, "Not initialized");
            return;
        }


        // Goes through setLanguage, so the config's locale also becomes currentLanguage.
        if (config.getLanguage() != null) {
            setLanguage(config.getLanguage());
        }

        // The X800 model gets a presentation built on the main thread; the early return keeps the
        // activity from also being launched.
        if ("X800".equals(DeviceManagerModule.getInstance().getDeviceInfo().getDeviceModel())) {
            ThreadExecutor.runOnUiThread(() ->
                    showEnterPinPresentation(context.getApplicationContext(), config, callback));
            return;
        }

        // FLAG_ACTIVITY_NEW_TASK is added because the intent is built from the application
        // context; the config travels as the "config" extra and launchWithResult links the
        // callback to the activity.
        Intent targetIntent = new Intent(context.getApplicationContext(), AccessibilityPinActivity.class);
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        targetIntent.putExtra("config", config);
        AccessibilityPinActivity.launchWithResult(context, targetIntent, callback);
    }

    @Override
    public void beep(int frequency, int durationMs) {
        // Frequency and duration are passed unchanged to the native tone engine set up by init.
        NativeBeep.playTone(frequency, durationMs);
    }

    private void showEnterPinPresentation(Context context, AccessibilityPinConfig config,
                                          PinResultCallback callback) {
        // Every outcome is forwarded to the caller's callback first, then popAll closes all
        // presentations, which removes the PIN screen.
        FragmentCallback<PinPo> fragmentCallback = new FragmentCallback<PinPo>() {
            @Override
            protected void onError(PinPo data) {
                FailedReason failedReason = data.getFailReason();
                callback.onError(failedReason.getErrorCode(), failedReason.getErrorMsg());
                PresentationManager.getInstance().popAll();
            }

            @Override
            protected void onSuccess(PinPo data) {
                callback.onPinResult(data.getPinBlock(), data.getKsn());
                PresentationManager.getInstance().popAll();
            }

            @Override
            protected void onCancel() {
                callback.onCancel();
                PresentationManager.getInstance().popAll();
            }

            @Override
            protected void onTimeout() {
                callback.onTimeout();
                PresentationManager.getInstance().popAll();
            }

            @Override
            protected void onSwitch() {
                callback.onSwitch();
                PresentationManager.getInstance().popAll();
            }
        };
        // Queues the PIN presentation built from the config and this callback, shown with the
        // application context.
        PresentationManager.getInstance().add(PresentationProvider
                .getPinPinPresentationVo(config, fragmentCallback), context);
    }

    @Override
    public void release() {
        // initResult is cleared only when a TTS module existed; the native beep engine is released
        // either way.
        if (ttsModule != null) {
            ttsModule.release();
            ttsModule = null;
            initResult.set(false);
        }
        // 释放native beep
        NativeBeep.releaseEngine();
        NLLog.i("AccessibilityPinManager resources released");
    }

    /**
     * Plays one pulse of the given length at the default amplitude on the vibrator chosen during
     * init; VibrationEffect.createOneShot rejects a length of zero or less with
     * IllegalArgumentException.
     */
    public void vibrate(long milliseconds) {
        // 使用单次震动
        VibrationEffect vibrationEffect = VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
        vibrator.vibrate(vibrationEffect);
    }

    /**
     * Shared guard for speaking, language, stop and PIN launch: TTS is unusable when the module is
     * absent (before init or after release) or has not finished initializing.
     */
    private boolean isTtsUnavailable() {
        return ttsModule == null || !ttsModule.isInitialized();
    }
}
