/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.base.utils;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class NullUtils {

    private NullUtils() {
    }

    /**
     * Passes the supplied value to the action only when it is not null.
     */
    public static <T> void ifNotNullDo(Supplier<T> supplier, Consumer<T> action) {
        T value = supplier.get();
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * @return the supplied value, or the fallback when it is null.
     */
    public static <T> T nullSafeGet(Supplier<T> supplier, T fallback) {
        T value = supplier.get();
        return value != null ? value : fallback;
    }
}
