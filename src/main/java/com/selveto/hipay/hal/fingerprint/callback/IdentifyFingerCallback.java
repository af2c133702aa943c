package com.selveto.hipay.hal.fingerprint.callback;

/**
 * Interface pour le callback de l'identification d'une empreinte
 */
public interface IdentifyFingerCallback {

    /**
     * retourne le status du capteur d'empreinte
     * @param status status
     */
    void onStatusChanged(String status);
    /**
     * Retourne l'id (String) de l'empreinte  ,  vrai ou faux si l'empreinte correspond et la photo de l'empreinte mesurée
     * @param featureId Retourne le FeatureId qui correspond
     * @param isMatched Vrai si l'une des template correspond, faux sinon
     * @param templateData photo de l'empreinte
     */
    void onFinish(String featureId, boolean isMatched, byte[] templateData);

    /**
     * Retourne l'erreur si un problem est survenu
     * @param error message d'erreur
     */
    void onError(String error);
}
