/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a financial-service plug-in (a HiFinancialService) with its id and name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HiAcquirer {
    String id();

    String name();
}
