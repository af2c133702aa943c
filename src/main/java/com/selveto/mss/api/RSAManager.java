package com.selveto.mss.api;

/**
 * Holds the app's RSA private key (Base64 PKCS#8) that signs the requests to the merchant service.
 */
class RSAManager {

    private static final RSAManager INSTANCE = new RSAManager();

    private volatile String privateKey;

    private RSAManager() {
    }

    public static RSAManager getInstance() {
        return INSTANCE;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
