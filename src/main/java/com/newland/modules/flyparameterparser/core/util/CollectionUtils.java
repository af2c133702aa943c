/*
 * Null-safe emptiness checks: a null collection counts as empty, so isNotEmpty is true only for a
 * non-null collection holding at least one element.
 */
package com.newland.modules.flyparameterparser.core.util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
