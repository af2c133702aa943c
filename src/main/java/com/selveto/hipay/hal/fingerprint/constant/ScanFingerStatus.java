/*
 * Lists scan states as plain string constants; NONE, OK, CANCELED, TIMEOUT, BAD_QUALITY and
 * SPOOF_DETECTED hold the same strings as in FingerDeviceStatus, so either class's constant
 * matches.
 */
package com.selveto.hipay.hal.fingerprint.constant;

/**
 * Liste des status possible du capteur d'empreintes
 */
public class ScanFingerStatus {

    public static final String NONE = "NONE";
    public static final String OK = "OK";
    public static final String CANCELED = "CANCELED";
    public static final String TIMEOUT = "TIMEOUT";

    public static final String PUT_FINGER_ON_SENSOR ="PUT_FINGER_ON_SENSOR";
    public static final String LIFT_FINGER ="LIFT_FINGER";
    public static final String NO_FINGER ="NO_FINGER";
    public static final String KEEP_FINGER_ON_SENSOR ="KEEP_FINGER_ON_SENSOR";
    public static final String WAIT_FOR_SENSOR_INITIALIZATION ="WAIT_FOR_SENSOR_INITIALIZATION";
    public static final String WAIT_FOR_DATA_PROCESSING ="WAIT_FOR_DATA_PROCESSING";
    /**
     * SPOOF and SPOOF_DETECTED are distinct strings, so a check for one never matches the other.
     */
    public static final String SPOOF = "SPOOF";


    /**
     * Each value here equals its constant's name, so a received string maps straight back to the
     * constant.
     */
    public static final String DONE ="DONE";
    public static final String NOT_REMOVED ="NOT_REMOVED";
    public static final String EMPTY ="EMPTY";
    public static final String BAD_QUALITY ="BAD_QUALITY";
    public static final String BAD_SIZE ="BAD_SIZE";
    public static final String SPOOF_DETECTED = "SPOOF_DETECTED";
}
