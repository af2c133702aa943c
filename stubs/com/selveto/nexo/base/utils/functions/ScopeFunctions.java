/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.base.utils.functions;

import java.util.function.Consumer;

public class ScopeFunctions {

    private ScopeFunctions() {
    }

    /**
     * Creates a new instance of T (the component type of the empty array passed for its type),
     * applies the block to it and returns it.
     */
    @SafeVarargs
    public static <T> T alsoNew(Consumer<T> block, T... type) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> clz = (Class<T>) type.getClass().getComponentType();
            java.lang.reflect.Constructor<T> ctor = clz.getDeclaredConstructor();
            ctor.setAccessible(true);
            T value = ctor.newInstance();
            block.accept(value);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getClass().getComponentType(), e);
        }
    }
}
