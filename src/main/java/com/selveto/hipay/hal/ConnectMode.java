/*
 * Integer constants naming connection channels, with direct ports at 0–2 and dock-routed ports at
 * 10–13, plus a marker annotation for parameters, methods and fields.
 */
package com.selveto.hipay.hal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ConnectMode {
    /**
     * SOURCE retention discards the marker at compile time, so reflection cannot read it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    public @interface ConnectModeDef {
    }

    public static final int RS232 = 0;
    public static final int USB_HOST = 1;
    public static final int BLUETOOTH = 2;

    // Ports reached through the dock
    public static final int DOCK_RS232 = 10;
    public static final int DOCK_USB_HOST = 11;
    public static final int DOCK_USB_HOST2 = 12;
    public static final int DOCK_USB_DEVICE = 13;
}
