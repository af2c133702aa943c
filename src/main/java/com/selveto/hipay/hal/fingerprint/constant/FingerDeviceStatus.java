package com.selveto.hipay.hal.fingerprint.constant;

/**
 * Liste des status possible du capteur d'empreintes
 */
public class FingerDeviceStatus {

    /**
     * Aucun status
     */
    public static final String NONE = "NONE";
    /**
     * Annulé
     */
    public static final String CANCELED = "CANCELED";
    /**
     * status timeout
     */
    public static final String TIMEOUT = "TIMEOUT";

    /**
     * OK
     */
    public static final String OK = "OK";

    /**
     * Mauvaise qualité
     */
    public static final String BAD_QUALITY = "BAD_QUALITY";
    /**
     * empreintes non trouvé
     */
    public static final String MATCH_NOT_FOUND = "MATCH_NOT_FOUND";
    /**
     * spoof detect
     */
    public static final String SPOOF_DETECTED = "SPOOF_DETECTED";
}
