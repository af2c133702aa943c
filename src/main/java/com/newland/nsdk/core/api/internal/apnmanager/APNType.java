/*
 * Lowercase string constants for APN types, kept as static fields in a class rather than an enum.
 */
package com.newland.nsdk.core.api.internal.apnmanager;

/**
 * <title>APN类型</title>
 */
public class APNType {
    public static final String DEFAULT = "default";
    public static final String MMS = "mms";
    public static final String SUPL = "supl";
    public static final String DUN = "dun";
    public static final String HIPRI = "hipri";
}
