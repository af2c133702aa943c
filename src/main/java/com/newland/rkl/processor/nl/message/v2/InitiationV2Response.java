package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.NLHostResponse;

/**
 * Initiation answer (protocol 2): the host's signing certificate, its nonce, the session token,
 * the curve and the key derivation algorithm (T3 or A3) of the ECDHE session key.
 */
public class InitiationV2Response extends NLHostResponse {

    private String S_CERT;
    private String KDH_RN;
    private String S_TOKEN;
    private String CURVE_TYPE;
    private String DH_DERIVE_KEY_ALG;

    public String getS_CERT() {
        return S_CERT;
    }

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getS_TOKEN() {
        return S_TOKEN;
    }

    public String getCURVE_TYPE() {
        return CURVE_TYPE;
    }

    public String getDH_DERIVE_KEY_ALG() {
        return DH_DERIVE_KEY_ALG;
    }
}
