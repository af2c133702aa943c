package com.selveto.hipay.hal.nonbankcard;

/**
 * Base of the readers for non-bank contactless cards; a subclass names the SDK card class it
 * reads.
 *
 * @param <T> the SDK card class
 */
public abstract class BasicContactlessReader<T> {

    protected abstract Class<T> getRfCardClass();
}
