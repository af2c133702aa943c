/*
 * Argument check: throws IllegalArgumentException with the caller's message when the object is
 * null.
 */
package com.newland.modules.flyparameterparser.core.util;

/**
 * Argument checks.
 */
public class Assert {

    private Assert() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
