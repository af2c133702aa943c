package com.newland.rkl.processor.nl.message.v1;

import com.newland.rkl.processor.nl.message.KeyRequest;

/**
 * Key request (protocol 1): carries the session key made by the device, encrypted under the
 * host's encryption certificate.
 */
public class KeyV1Request extends KeyRequest {

    private String SK_TYPE;
    private String SK;
    private String PAD;

    public String getSK_TYPE() {
        return SK_TYPE;
    }

    public void setSK_TYPE(String SK_TYPE) {
        this.SK_TYPE = SK_TYPE;
    }

    public String getSK() {
        return SK;
    }

    public void setSK(String SK) {
        this.SK = SK;
    }

    public String getPAD() {
        return PAD;
    }

    public void setPAD(String PAD) {
        this.PAD = PAD;
    }
}
