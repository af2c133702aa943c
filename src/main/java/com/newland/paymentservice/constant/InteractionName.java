/*
 * Names of the interaction kinds. Each matches an adapter class registered in ConnectionImpl once
 * the Adapter suffix is dropped.
 */
package com.newland.paymentservice.constant;

/**
 * interaction name 常量
 */
public class InteractionName {
    public static final String ENTRY = "EntryInteraction";
    public static final String OUTPUT = "OutputInteraction";
    public static final String NOTIFICATION = "NotificationInteraction";
    public static final String HOST_ACQUIRER = "HostAcquirerInteraction";
    public static final String PRINT = "PrintInteraction";
}
