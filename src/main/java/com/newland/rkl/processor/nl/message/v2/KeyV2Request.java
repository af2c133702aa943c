/*
 * Adds the three ECDHE fields of protocol 2 to the inherited count, nonce, signature and token,
 * all as plain strings; the Gson-based toString from KeyRequest writes these fields next to the
 * inherited ones.
 */
package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.KeyRequest;

/**
 * Key request (protocol 2): carries the device's ECDHE public key.
 */
public class KeyV2Request extends KeyRequest {

    /**
     * Field names double as the JSON keys Gson writes, so renaming one changes the message text.
     */
    private String CURVE_TYPE;
    private String DH_DERIVE_KEY_ALG;
    private String DH_KRD_PUB_KEY;

    public String getCURVE_TYPE() {
        return CURVE_TYPE;
    }

    public void setCURVE_TYPE(String CURVE_TYPE) {
        this.CURVE_TYPE = CURVE_TYPE;
    }

    public String getDH_DERIVE_KEY_ALG() {
        return DH_DERIVE_KEY_ALG;
    }

    public void setDH_DERIVE_KEY_ALG(String DH_DERIVE_KEY_ALG) {
        this.DH_DERIVE_KEY_ALG = DH_DERIVE_KEY_ALG;
    }

    public String getDH_KRD_PUB_KEY() {
        return DH_KRD_PUB_KEY;
    }

    public void setDH_KRD_PUB_KEY(String DH_KRD_PUB_KEY) {
        this.DH_KRD_PUB_KEY = DH_KRD_PUB_KEY;
    }
}
