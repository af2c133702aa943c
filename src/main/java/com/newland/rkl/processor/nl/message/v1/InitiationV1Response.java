package com.newland.rkl.processor.nl.message.v1;

import com.newland.rkl.processor.nl.message.NLHostResponse;

/**
 * Initiation answer (protocol 1): the host's encryption and signing certificates, its nonce, the
 * session token and the session key type (0 DES, 1 AES).
 */
public class InitiationV1Response extends NLHostResponse {

    private String E_CERT;
    private String S_CERT;
    private String KDH_RN;
    private String S_TOKEN;
    private String SK_TYPE;

    public String getE_CERT() {
        return E_CERT;
    }

    public String getS_CERT() {
        return S_CERT;
    }

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getS_TOKEN() {
        return S_TOKEN;
    }

    public String getSK_TYPE() {
        return SK_TYPE;
    }
}
