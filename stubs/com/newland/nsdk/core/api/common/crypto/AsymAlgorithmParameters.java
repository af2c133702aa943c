// Stand-in for the device SDK (NSDK) asymmetric algorithm parameters.
package com.newland.nsdk.core.api.common.crypto;

public class AsymAlgorithmParameters {
    private AsymEncodingMode encodingMode;
    private MessageDigestType messageDigestType;

    public AsymEncodingMode getEncodingMode() {
        return encodingMode;
    }

    public void setEncodingMode(AsymEncodingMode encodingMode) {
        this.encodingMode = encodingMode;
    }

    public MessageDigestType getMessageDigestType() {
        return messageDigestType;
    }

    public void setMessageDigestType(MessageDigestType messageDigestType) {
        this.messageDigestType = messageDigestType;
    }
}
