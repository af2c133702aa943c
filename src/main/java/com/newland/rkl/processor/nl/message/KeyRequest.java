package com.newland.rkl.processor.nl.message;

import com.google.gson.Gson;

/**
 * Common part of a key request: how many keys at most, the device nonce, the signature and the
 * session token from the initiation answer.
 */
public class KeyRequest {

    private String MAX_KN;
    private String KRD_RN;
    private String SIG;
    private String S_TOKEN;

    public String getMAX_KN() {
        return MAX_KN;
    }

    public void setMAX_KN(String MAX_KN) {
        this.MAX_KN = MAX_KN;
    }

    public String getKRD_RN() {
        return KRD_RN;
    }

    public void setKRD_RN(String KRD_RN) {
        this.KRD_RN = KRD_RN;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getS_TOKEN() {
        return S_TOKEN;
    }

    public void setS_TOKEN(String s_TOKEN) {
        S_TOKEN = s_TOKEN;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
