package com.selveto.hipay.hal.fingerprint.callback;

/**
 * Interface pour le callback d'extraction d'une empreinte
 */
public interface ExtractFingerCallback {

    /**
     * retourne le status du capteur d'empreinte
     * @param status le status du capteur d'empreinte
     */
    void onStatusChanged(String status);

    /**
     * Retourne la photo de l'empreinte
     * @param picture photo de l'empreinte
     */
    void onCaptureFeature(byte[] picture);

    /**
     * Retourne l'Id de l'empreinte et la template de l'empreinte
     * @param featureId Id de l'empreinte
     * @param template template/minuties de l'empreinte
     */
    void onFinish(String featureId, byte[] template);
    /**
     * Retourne le message d'erreur si un problème est survenu
     * @param error message d'erreur
     */
    void onError(String error);
}
