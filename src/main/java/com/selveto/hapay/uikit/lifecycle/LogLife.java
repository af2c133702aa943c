/*
 * Logs every lifecycle event of an observed owner through LoggerUtils.v, labelled with the owner's
 * class name and identity hash.
 */
package com.selveto.hapay.uikit.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * Logs each lifecycle event of the owner it observes.
 */
public class LogLife implements LifecycleEventObserver {
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Gives a line like "MainActivity{1a2b3c}->ON_RESUME". The hex identity hash tells two
        // instances of the same class apart, and anonymous classes show an empty simple name.
        LoggerUtils.v(source.getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(source)) + "}->" + event.name());
    }
}
