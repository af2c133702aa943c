package com.newland.rkl.processor.nl.message;

import com.google.gson.Gson;

/**
 * First request of a run: protocol version, device serial number, device (signing) certificate,
 * its type (0 RSA, 1 ECC) and optional additional device info.
 */
public class InitiationRequest {

    private String VER;
    private String SN;
    private String S_CERT;
    private String S_CERT_TYPE;
    private String ADD_INFO;

    public String getVER() {
        return VER;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getS_CERT() {
        return S_CERT;
    }

    public void setS_CERT(String s_CERT) {
        S_CERT = s_CERT;
    }

    public String getS_CERT_TYPE() {
        return S_CERT_TYPE;
    }

    public void setS_CERT_TYPE(String s_CERT_TYPE) {
        S_CERT_TYPE = s_CERT_TYPE;
    }

    public String getADD_INFO() {
        return ADD_INFO;
    }

    public void setADD_INFO(String ADD_INFO) {
        this.ADD_INFO = ADD_INFO;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
