/*
 * Lowercase string constants for mobile virtual network operator types, kept as static fields.
 */
package com.newland.nsdk.core.api.internal.apnmanager;

/**
 * <title>移动虚拟运营商类型
 * </title>
 */
public class MVNOType {
    public static final String GID = "gid";
    public static final String IMSI = "imsi";
    public static final String SPN = "spn";
}
