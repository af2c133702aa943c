/*
 * Starts and stops vibration on the system's default vibrator. On Android 12 (S) and newer it is
 * obtained via VibratorManager, and on older versions via the Vibrator service.
 */
package com.newland.accessibility.pin.lib.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibrationUtils {
    private VibrationUtils() {}

    public static void startMultipleVibration(Context context, long[] vibrationPattern) {
        // A null context, or a device without a vibrator, makes the call a silent no-op.
        if (context == null) {
            return;
        }
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        //创建多参数震动
        VibrationEffect effect = VibrationEffect.createWaveform(vibrationPattern, -1);
        vibrator.vibrate(effect);
    }

    public static void stopVibration(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
