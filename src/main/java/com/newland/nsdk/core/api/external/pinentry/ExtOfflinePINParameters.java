/*
 * Offline PIN entry parameters, adding an RSA exponent and modulus and a random-protect-mode flag
 * to the inherited PIN-entry settings.
 */
package com.newland.nsdk.core.api.external.pinentry;

/**
 * @ClassName: ExtOfflinePINParameters
 * @Description: 安全键盘脱机明文/密文输入参数体
 */
public class ExtOfflinePINParameters extends ExtPINEntryParameters {
    /** RSA指数，用于密文输入 */
    private byte[] exponent;
    /** RSA模，用于密文输入 */
    private byte[] modulus;
    
    /**
     * A Java boolean field, so it is false until setRandomProtectMode is called.
     */
    private boolean isRandomProtectMode;

    public ExtOfflinePINParameters() {
        super();
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getModulus() {
        return modulus;
    }

    /**
     * Exponent and modulus are stored by reference with no length or null checks, and stay null
     * unless set.
     */
    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

	public boolean isRandomProtectMode() {
		return isRandomProtectMode;
	}

	public void setRandomProtectMode(boolean isRandomProtectMode) {
		this.isRandomProtectMode = isRandomProtectMode;
	}

}
