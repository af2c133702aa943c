/*
 * Logging levels, declared from OFF through DEBUG and VERBOSE to PERFORMANCE.
 */
package com.newland.paymentservice.constant;

public enum LogLevel {
    OFF,
    DEBUG,
    VERBOSE,
    PERFORMANCE
}
