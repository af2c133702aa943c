package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.NLHostResponse;

import java.util.List;

/**
 * Key answer (protocol 2): the keys as in protocol 1, plus the host's ECDHE public key, the shared
 * info of the key derivation and the session key check value.
 */
public class KeyV2Response extends NLHostResponse {

    private String KDH_RN;
    private String KN;
    private String PKG_NAME;
    private String PKG_ID;
    private List<KeyResponse.KEY_LIST> KEY_LIST;
    private String SIG;
    private String DH_KDH_PUB_KEY;
    private String DH_SHARED_INFO;
    private String SK_KCV;

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getKN() {
        return KN;
    }

    public String getPKG_NAME() {
        return PKG_NAME;
    }

    public String getPKG_ID() {
        return PKG_ID;
    }

    public List<KeyResponse.KEY_LIST> getKEY_LIST() {
        return KEY_LIST;
    }

    public String getSIG() {
        return SIG;
    }

    public String getDH_KDH_PUB_KEY() {
        return DH_KDH_PUB_KEY;
    }

    public String getDH_SHARED_INFO() {
        return DH_SHARED_INFO;
    }

    public String getSK_KCV() {
        return SK_KCV;
    }
}
