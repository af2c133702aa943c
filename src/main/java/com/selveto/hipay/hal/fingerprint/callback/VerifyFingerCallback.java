package com.selveto.hipay.hal.fingerprint.callback;

/**
 * Interface pour le callback de la comparaison de deux empreintes
 */
public interface VerifyFingerCallback {

    /**
     * retourne le status du capteur d'empreinte
     * @param status le status du capteur d'empreinte
     */
    void onStatusChanged(String status);


    /**
     * Retourne vrai ou faux si l'empreinte correspond , et le template/minuties de la photo que l'ont vient de passer
     * @param featureId Id de l'empreinte
     * @param isMatched Vrai si l'empreinte correspond, faux sinon
     * @param templateData template/minuties de l'empreinte reconnue
     */
    void onFinish(String featureId, boolean isMatched, byte[] templateData);

    /**
     * Retourne le message d'erreur si un probleme est survenu
     * @param error le message d'erreur
     */
    void onError(String error);
}
