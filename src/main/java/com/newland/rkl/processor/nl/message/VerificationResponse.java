package com.newland.rkl.processor.nl.message;

/**
 * Host answer to a verification: "00" done, "01" more keys to fetch, with the host's signature.
 */
public class VerificationResponse extends NLHostResponse {

    private String KDH_RN;
    private String SIG;

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getSIG() {
        return SIG;
    }
}
